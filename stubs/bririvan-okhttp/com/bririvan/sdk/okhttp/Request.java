// Stand-in for okhttp3 under its own class names but obfuscated method names, as Domob repackaged it; it hands on to the served okhttp3.
package com.bririvan.sdk.okhttp;

public class Request {
    final okhttp3.Request request;

    Request(okhttp3.Request request) {
        this.request = request;
    }

    public static class Builder {
        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        // b(url) = url(url)
        public Builder b(String url) {
            builder.url(url);
            return this;
        }

        // a(name) = removeHeader(name)
        public Builder a(String name) {
            builder.removeHeader(name);
            return this;
        }

        // a(name, value) = addHeader(name, value)
        public Builder a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        // a() = build()
        public Request a() {
            return new Request(builder.build());
        }
    }
}
