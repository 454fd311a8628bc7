package cj.mobile.utils;

import java.io.IOException;

/** Result of one HttpUtils request, on an OkHttp worker thread. */
public interface HttpCallback {
    void onSuccess(String body);

    void onError(IOException error);
}
