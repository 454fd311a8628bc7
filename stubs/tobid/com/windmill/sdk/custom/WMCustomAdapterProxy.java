// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.custom;

import java.util.*;

public class WMCustomAdapterProxy {
    public int baseOnToBidCustomAdapterVersion() { return 0; }
    public void callInitFail(int p0, String p1) {  }
    public void callInitSuccess() {  }
    public String getNetworkSdkVersion() { return null; }
    public void initializeADN(android.content.Context p0, java.util.Map<String,Object> p1) {  }
    public void notifyPrivacyStatusChange() {  }
}
