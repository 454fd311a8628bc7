// Stand-in for the okhttp3 classes that Domob repackaged under obfuscated names; it hands on to the served okhttp3.
// g = RealInterceptorChain: d() = request(), a(request) = proceed.
package com.bririvan.sdk.m0;

import com.bririvan.sdk.i0.s;
import com.bririvan.sdk.i0.x;
import com.bririvan.sdk.i0.z;

import java.io.IOException;

public class g implements s.a {
    final okhttp3.Interceptor.Chain chain;

    public g(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
    }

    public x d() {
        return new x(chain.request());
    }

    public z a(x request) throws IOException {
        return new z(chain.proceed(request.request));
    }
}
