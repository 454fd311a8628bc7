// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad;

import java.util.*;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    public Object getAppId() { return null; }
    public static Object getVersion() { return null; }
    public void init(android.content.Context p0, com.sigmob.windad.WindAdOptions p1, com.sigmob.windad.OnInitializationListener p2) {  }
    public void setDebugEnable(boolean p0) {  }
    public void setPersonalizedAdvertisingOn(boolean p0) {  }
    public static com.sigmob.windad.WindAds sharedAds() { return INSTANCE; }
    public void start(com.sigmob.windad.OnStartListener p0) {  }
}
