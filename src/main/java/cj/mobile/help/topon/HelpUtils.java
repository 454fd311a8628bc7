/*
 * Holds process-wide state shared between adapter instances of this package, keyed by unit id, and
 * wraps SDK init. A bidding load stores its result flag and the loaded CJInterstitial here, so a
 * later regular load of the same unit can take them over. Shown interstitials are tracked so that
 * destroyShowInterstitial can release them all at once.
 */
package cj.mobile.help.topon;

import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;
import cj.mobile.CJNativeExpress;
import cj.mobile.CJRenderNative;
import cj.mobile.CJRewardVideo;
import cj.mobile.CJSplash;
import cj.mobile.listener.CJInitListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpUtils {

    /**
     * True when a unit's bidding load succeeded and false when it failed; a regular load removes
     * the entry when it consumes it.
     */
    public static Map<String, Boolean> isLoadBidding = new HashMap<>();
    public static Map<String, CJRewardVideo> cjRewardVideoMap = new HashMap<>();
    public static Map<String, CJNativeExpress> cjNativeExpressMap = new HashMap<>();
    public static Map<String, CJRenderNative> cjNativeRenderMap = new HashMap<>();
    public static Map<String, CJSplash> cjSplashMap = new HashMap<>();
    public static Map<String, CJInterstitial> cjInterstitialMap = new HashMap<>();
    public static List<CJInterstitial> cjInterstitialListOnShow = new ArrayList<>();

    public static void init(Context context, String appid) {
        // Init is skipped once Common.isInit is set; both callbacks are ignored, so callers do not
        // wait for the result.
        if (!Common.isInit) {
            CJMobileAd.init(context, appid, new CJInitListener() {
                @Override
                public void initFailed(String msg) {
                }

                @Override
                public void initSuccess() {
                }
            });
        }
    }

    public static void destroyShowInterstitial() {
        LogUtils.logI("Interstitial", "destroyShowInterstitial");
        for (int i = 0; i < cjInterstitialListOnShow.size(); i++) {
            CJInterstitial interstitial = cjInterstitialListOnShow.get(i);
            interstitial.destroy();
        }
        cjInterstitialListOnShow.clear();
    }
}
