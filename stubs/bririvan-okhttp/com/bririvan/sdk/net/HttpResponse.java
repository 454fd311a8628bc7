// Stand-in for okhttp3 classes that Domob repackaged under readable new names; it hands on to the served okhttp3.
package com.bririvan.sdk.net;

import java.io.Closeable;

public class HttpResponse implements Closeable {
    final okhttp3.Response response;

    HttpResponse(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public String message() {
        return response.message();
    }

    public ResponseBody body() {
        return response.body() == null ? null : new ResponseBody(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
