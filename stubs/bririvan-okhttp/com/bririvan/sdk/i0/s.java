// Stand-in for the okhttp3 classes that Domob repackaged under obfuscated names; it hands on to the served okhttp3.
// s = Interceptor, s.a = its Chain.
package com.bririvan.sdk.i0;

import java.io.IOException;

public interface s {
    z a(a chain) throws IOException;

    interface a {
    }
}
