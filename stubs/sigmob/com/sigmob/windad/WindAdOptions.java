// Stand-in for Sigmob's (com.sigmob.windad) init options: the app id and app key that
// WindAds.init reads.
package com.sigmob.windad;

public class WindAdOptions {
    final String appId;
    final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public WindAdOptions() {
        this(null, null);
    }

    // members the CJ library calls
    public void setCustomController(com.sigmob.windad.WindCustomController controller) {  }
}
