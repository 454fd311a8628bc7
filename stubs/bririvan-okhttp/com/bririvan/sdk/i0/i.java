// Stand-in for the okhttp3 classes that Domob repackaged under obfuscated names; it hands on to the served okhttp3.
// i = ConnectionPool(maxIdle, keepAlive, unit).
package com.bririvan.sdk.i0;

import java.util.concurrent.TimeUnit;

public class i {
    final okhttp3.ConnectionPool pool;

    public i(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        pool = new okhttp3.ConnectionPool(maxIdleConnections, keepAliveDuration, timeUnit);
    }
}
