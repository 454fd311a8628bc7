// Stand-in for the JY ads SDK, cn.jy: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cn.jy.ad.sdk.jyapi;

import java.util.*;

public class AdManager {
    public cn.jy.ad.sdk.jyapi.JyAdNative createAdNative(android.content.Context p0) { return null; }
    public String getSdkVersion() { return null; }
}
