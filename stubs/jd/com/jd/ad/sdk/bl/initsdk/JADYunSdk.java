// Stand-in for the JD ads SDK, com.jd.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.jd.ad.sdk.bl.initsdk;

import java.util.*;

public class JADYunSdk {
    public static String getSDKVersion() { return null; }
    public static void init(android.content.Context p0, com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig p1) {  }
}
