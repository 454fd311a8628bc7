// Stand-in for okhttp3 under its own class names but obfuscated method names, as Domob repackaged it; it hands on to the served okhttp3.
package com.bririvan.sdk.okhttp;

import com.bririvan.sdk.bytes.BufferedSource;

public class ResponseBody {
    final okhttp3.ResponseBody body;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    // e() = source()
    public BufferedSource e() {
        return new BufferedSource(body.source());
    }

    // c() = contentLength()
    public long c() {
        return body.contentLength();
    }
}
