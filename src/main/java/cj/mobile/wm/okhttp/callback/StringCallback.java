package cj.mobile.wm.okhttp.callback;

import cj.mobile.wm.okhttp.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
