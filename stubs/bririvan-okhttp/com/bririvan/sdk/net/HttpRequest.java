// Stand-in for okhttp3 classes that Domob repackaged under readable new names; it hands on to the served okhttp3.
// HttpRequest = Request. The setting "bririvan.sdk.server" (a system property, e.g.
// http://127.0.0.1:8080) sends the requests meant for the SDK's own hosts (*.example) there.
package com.bririvan.sdk.net;

import okhttp3.HttpUrl;

public class HttpRequest {
    public final okhttp3.Request request;

    HttpRequest(okhttp3.Request request) {
        this.request = request;
    }

    public static class HttpRequestBuilder {
        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public HttpRequestBuilder url(String url) {
            builder.url(redirect(url));
            return this;
        }

        public HttpRequestBuilder removeHeader(String name) {
            builder.removeHeader(name);
            return this;
        }

        public HttpRequestBuilder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public HttpRequestBuilder post(RequestBody body) {
            builder.post(body.body);
            return this;
        }

        public HttpRequestBuilder get() {
            builder.get();
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }

    static String redirect(String url) {
        String server = System.getProperty("bririvan.sdk.server");
        HttpUrl parsed = HttpUrl.parse(url);
        if (server == null || parsed == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(server);
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
