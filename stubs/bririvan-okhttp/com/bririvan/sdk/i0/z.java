// Stand-in for the okhttp3 classes that Domob repackaged under obfuscated names; it hands on to the served okhttp3.
// z = Response: f() = isSuccessful, c() = code, a() = body.
package com.bririvan.sdk.i0;

import java.io.Closeable;

public class z implements Closeable {
    public final okhttp3.Response response;

    public z(okhttp3.Response response) {
        this.response = response;
    }

    public boolean f() {
        return response.isSuccessful();
    }

    public int c() {
        return response.code();
    }

    public okhttp3.ResponseBody a() {
        return response.body();
    }

    @Override
    public void close() {
        response.close();
    }
}
