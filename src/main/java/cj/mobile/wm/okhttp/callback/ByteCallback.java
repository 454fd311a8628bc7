package cj.mobile.wm.okhttp.callback;

import cj.mobile.wm.okhttp.model.Response;

public abstract class ByteCallback {
    public abstract void onSuccess(Response<byte[]> response);

    public void onError(Response<byte[]> response) {
    }
}
