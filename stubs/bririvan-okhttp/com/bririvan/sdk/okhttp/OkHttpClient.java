// Stand-in for okhttp3 under its own class names but obfuscated method names, as Domob repackaged it; it hands on to the served okhttp3.
package com.bririvan.sdk.okhttp;

public class OkHttpClient {
    final okhttp3.OkHttpClient client;

    OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(Request request) {
        return new Call(client.newCall(request.request));
    }

    public static class Builder {
        // a() = build()
        public OkHttpClient a() {
            return new OkHttpClient(new okhttp3.OkHttpClient());
        }
    }
}
