package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;

import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Receives the progress of a RequestTask. onRedirect answers whether the redirect is followed.
 */
public interface RequestListener2 {

    boolean onRedirect(@NonNull RequestTask request, @NonNull URL url, int statusCode, @NonNull String statusText);

    void onData(@NonNull RequestTask request, @NonNull ByteBuffer recycledBuffer, boolean completed);

    void onCompleted(@NonNull RequestTask request);

    void onError(@NonNull RequestTask request, @NonNull Throwable t, boolean connectionError);

    void onCancel(@NonNull RequestTask request);

    void onServerError(@NonNull RequestTask request, int errorCode, @NonNull String errorMessage);

}
