// Stand-in for okhttp3 classes that Domob repackaged under readable new names; it hands on to the served okhttp3.
package com.bririvan.sdk.net;

public class RequestBody {
    final okhttp3.RequestBody body;

    RequestBody(okhttp3.RequestBody body) {
        this.body = body;
    }

    public static RequestBody create(MediaType type, byte[] data) {
        return new RequestBody(okhttp3.RequestBody.create(type.type, data));
    }

    public static RequestBody create(MediaType type, String data) {
        return new RequestBody(okhttp3.RequestBody.create(type.type, data));
    }
}
