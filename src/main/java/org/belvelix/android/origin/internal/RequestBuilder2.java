package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;

import org.belvelix.android.origin.core.RequestEngine;

/**
 * What a RequestTask is built from.
 */
public class RequestBuilder2 {

    public final RequestEngine engine;

    public final URL url;

    @Nullable
    public RequestListener2 listener;

    public ResponseOptions options = new ResponseOptions();

    public int mode;

    public boolean followRedirects = true;

    public RequestBuilder2(@NonNull RequestEngine engine, @NonNull URL url) {
        this.engine = engine;
        this.url = url;
    }

}
