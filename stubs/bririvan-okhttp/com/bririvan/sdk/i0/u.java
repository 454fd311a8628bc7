// Stand-in for the okhttp3 classes that Domob repackaged under obfuscated names; it hands on to the served okhttp3.
// u = OkHttpClient, u.b = its Builder: a(pool), a/b/c(timeout) = connect/read/write, a(interceptor),
// a(dispatcher), a() = build. newCall takes the readable net.HttpRequest.
package com.bririvan.sdk.i0;

import com.bririvan.sdk.m0.g;
import com.bririvan.sdk.net.Call2;
import com.bririvan.sdk.net.HttpRequest;

import java.util.concurrent.TimeUnit;

public class u {
    final okhttp3.OkHttpClient client;

    u(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    public Call2 newCall(HttpRequest request) {
        return new Call2(client.newCall(request.request));
    }

    public static class b {
        final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        public b a(i pool) {
            builder.connectionPool(pool.pool);
            return this;
        }

        public b a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public b b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public b c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public b a(final s interceptor) {
            builder.addInterceptor(chain -> interceptor.a(new g(chain)).response);
            return this;
        }

        public b a(m dispatcher) {
            builder.dispatcher(dispatcher.dispatcher);
            return this;
        }

        public u a() {
            return new u(builder.build());
        }
    }
}
