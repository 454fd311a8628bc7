/*
 * A listener that declines redirects, cancels the request on data or on a server error, and
 * ignores completion, error and cancel notices.
 */
package org.belvelix.android.origin.internal;

import androidx.annotation.NonNull;

import java.net.URL;
import java.nio.ByteBuffer;

public final class NoOpRequestListener implements RequestListener2 {

    @Override
    public final boolean onRedirect(@NonNull RequestTask request, @NonNull URL url, int statusCode, @NonNull String statusText) {
        return false;
    }

    @Override
    public final void onData(@NonNull RequestTask request, @NonNull ByteBuffer recycledBuffer, boolean completed) {
        // notifyCancel skips onCancel when the detached listener is the no-op one, so cancelling
        // from here never calls back into this listener.
        request.notifyCancel();
    }

    @Override
    public final void onCompleted(@NonNull RequestTask request) {}

    @Override
    public final void onError(@NonNull RequestTask request, @NonNull Throwable t, boolean connectionError) {}

    @Override
    public final void onCancel(@NonNull RequestTask request) {}

    @Override
    public final void onServerError(@NonNull RequestTask request, int errorCode, @NonNull String errorMessage) {
        request.notifyCancel();
    }

}
