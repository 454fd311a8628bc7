// Stand-in for okhttp3 under its own class names but obfuscated method names, as Domob repackaged it; it hands on to the served okhttp3.
package com.bririvan.sdk.okhttp;

import java.io.Closeable;

public class Response implements Closeable {
    final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    // f() = isSuccessful()
    public boolean f() {
        return response.isSuccessful();
    }

    // a() = body()
    public ResponseBody a() {
        return response.body() == null ? null : new ResponseBody(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
