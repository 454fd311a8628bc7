// Stand-in for Kuaishou's (com.kwad.sdk) SDK entry: hands out the load manager.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
