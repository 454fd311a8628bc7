package com.milavex.sdk.api;

public interface InitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
