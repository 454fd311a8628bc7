// Stand-in for the JY ads SDK, cn.jy: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cn.jy.ad.sdk.jyapi;

import java.util.*;

public class AdSdk {
    public static cn.jy.ad.sdk.jyapi.AdManager getAdManager() { return null; }
    public static void init(android.content.Context p0, cn.jy.ad.sdk.model.JyConfig p1) {  }
    public static void start(cn.jy.ad.sdk.jyapi.AdSdk.Callback p0) {  }
    public interface Callback {
        default void onFail(int p0, String p1) {  }
        default void onSuccess() {  }
    }
}
