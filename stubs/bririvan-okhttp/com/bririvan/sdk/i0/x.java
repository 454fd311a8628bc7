// Stand-in for the okhttp3 classes that Domob repackaged under obfuscated names; it hands on to the served okhttp3.
// x = Request: g() = its url.
package com.bririvan.sdk.i0;

public class x {
    public final okhttp3.Request request;

    public x(okhttp3.Request request) {
        this.request = request;
    }

    public okhttp3.HttpUrl g() {
        return request.url();
    }
}
