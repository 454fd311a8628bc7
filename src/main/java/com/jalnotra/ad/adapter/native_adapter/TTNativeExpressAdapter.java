/*
 * Loads express native ads from the TTAdSdk and exposes them to the base adapter as a list of
 * maps. handleAd checks that the SDK class is present, initialises the SDK through getTTAdConfig
 * when it is not ready, and then loadAd requests ads with this object as the load listener.
 * onNativeExpressAdLoad stores each returned ad with its express view and starts rendering it.
 * renderExpressNativeAd attaches click, show, render and dislike callbacks that forward to the
 * caller's listener and report tracking URLs. The context saved by handleAd is used both for
 * loading and for the dislike dialog, and destroyAd releases the stored ads.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.AdConfig2;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TTNativeExpressAdapter extends AdAdapter implements TTAdNative.NativeExpressAdListener {
    /**
     * Set by handleAd and read by loadAd and renderExpressNativeAd, which casts it to Activity for
     * the dislike callback, so handleAd must run first and with an Activity context.
     */
    private Context context;
    private AdConfig2 adConfig2;
    /**
     * Each entry holds the express view under nativeView, the ad object under adItem and adType 4.
     * The same list object is handed to the base class on every add and is the list destroyAd
     * walks.
     */
    private final ArrayList<HashMap<String, Object>> adList = new ArrayList<>();

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdTTAdNativeAdapter");
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            this.context = context;

            // When the check fails, the error is reported and the method returns before any SDK
            // type is used.
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")) {
                super.reportError("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
                return;
            }
            AdUtils.setDebugKey(bundle);

            String appId = bundle.getString("appId");
            String posId = bundle.getString("posId");
            // Loading happens only once the SDK is ready, either at once or from the success
            // callback. A failure joins code and text without separators, so code 4000 with "x"
            // gives "AdTTAdNativeAdapter init failed4000x".
            if (!TTAdSdk.isSdkReady()) {
                getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadAd(bundle, posId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        reportError("AdTTAdNativeAdapter init failed" + code + msg);
                    }
                });
            } else {
                loadAd(bundle, posId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            super.reportError("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
        }
    }

    private void loadAd(Bundle bundle, String posId) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(context);
        // The bundle must carry an AdConfig2 under "interface". Its ad count and its native width
        // and height set how many ads are requested and the accepted express size.
        adConfig2 = (AdConfig2) bundle.getSerializable("interface");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(adConfig2.getAdCount())
                .setExpressViewAcceptedSize(adConfig2.getNativeWidth(), adConfig2.getNativeHeight())
                .setSupportDeepLink(true)
                .build();
        // Results come back to this adapter through onNativeExpressAdLoad or onError.
        ttAdNative.loadNativeExpressAd(adSlot, this);
    }

    @Override
    public View renderExpressNativeAd(Object ad, final AdNativeInteractionListener listener) {
        ((TTNativeExpressAd) ad).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                try {
                    if (listener != null)
                        listener.onNativeViewClicked(view);
                    // A non-zero sequence appends a sufid parameter to the click URLs, so sequence
                    // 2 sends the URLs followed by "&sufid=2", while 0 sends them unchanged.
                    // Errors are only printed, so the SDK callback returns normally.
                    int id = getAdSeq(ad);
                    if (adInfo != null)
                        AdClickHelper.reportOtherUrls(adInfo.getCliUrls() + (id == 0 ? "" : "&sufid=" + id));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                try {
                    if (listener != null)
                        listener.onNativeViewDisplayed(view);
                    // Impression URLs are reported the same way as the click URLs above.
                    int id = getAdSeq(ad);
                    if (adInfo != null)
                        AdClickHelper.reportOtherUrls(adInfo.getImpUrls() + (id == 0 ? "" : "&sufid=" + id));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (listener != null)
                    listener.onNativeViewRenderFailed(msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (listener != null)
                    listener.onNativeViewRendered(view);
            }

        });
        ((TTNativeExpressAd) ad).setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Only a forced choice with a listener present closes the ad. The view is detached
                // in its own try block, so the listener is still told of the close when the view
                // has no parent.
                if (enforce && listener != null) {
                    try {
                        View adView = ((TTNativeExpressAd) ad).getExpressAdView();
                        ViewGroup parent = (ViewGroup) adView.getParent();
                        parent.removeView(adView);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    listener.onAdClosed(((TTNativeExpressAd) ad).getExpressAdView());
                }

            }

            @Override
            public void onCancel() {
            }
        });
        // The view is not returned here; each ad's view was already stored under nativeView when
        // it loaded.
        return null;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void onError(int code, String msg) {
        super.reportError("TT error code=" + code + ";msg=" + msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        try {
            for (TTNativeExpressAd adObj : list) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("nativeView", adObj.getExpressAdView());
                hashMap.put("adItem", adObj);
                hashMap.put("adType", 4);
                adList.add(hashMap);
                super.setAdList(adList);
                adObj.render();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // This destroys the ad in every entry. An exception from one entry is only printed.
        for (HashMap<String, Object> item : adList) {
            try {
                ((TTNativeExpressAd) item.get("adItem")).destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
