// Stand-in for the okhttp3 classes that Domob repackaged under obfuscated names; it hands on to the served okhttp3.
// m = Dispatcher: a(n) = setMaxRequests, b(n) = setMaxRequestsPerHost.
package com.bririvan.sdk.i0;

public class m {
    final okhttp3.Dispatcher dispatcher = new okhttp3.Dispatcher();

    public void a(int maxRequests) {
        dispatcher.setMaxRequests(maxRequests);
    }

    public void b(int maxRequestsPerHost) {
        dispatcher.setMaxRequestsPerHost(maxRequestsPerHost);
    }
}
