/*
 * Adapts CJInterstitial to an interstitial unit of the mediation SDK, supporting both client-side
 * bidding and a regular load. On success, startBiddingRequest parks the loaded instance in
 * HelpUtils.cjInterstitialMap with a true flag in HelpUtils.isLoadBidding, then reports an RMB
 * price. A following loadCustomNetworkAd for the same unit finds that flag, reports cached or
 * failed without loading again, and adopts the parked instance; without a flag it loads directly.
 * show registers a fresh listener before showing, and shown instances stay in
 * HelpUtils.cjInterstitialListOnShow until closed.
 */
package cj.mobile.help.topon;

import android.app.Activity;
import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInterstitialListener;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.util.Map;

public class LYInterstitialAdapter extends CustomInterstitialAdapter {

    public CJInterstitial cjInterstitial = new CJInterstitial();

    /**
     * Holds the unit id taken from serverExtra "unitid"; it is the key into the HelpUtils maps and
     * is also reported as the network placement id.
     */
    public String adId;

    /**
     * biddingListener is null for a regular load; when it is set, the outcome is also recorded in
     * HelpUtils and reported as a bid result.
     */
    private void startLoad(Context context, ATBiddingListener biddingListener) {
        cjInterstitial.loadAd(context, adId, new CJInterstitialListener() {
            @Override
            public void onError(String adId, String msg) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(adId, msg);
                }
                if (biddingListener != null) {
                    // Inside this listener the parameter adId shadows the field, so the unit key
                    // is read through LYInterstitialAdapter.this.adId, while the fail result
                    // carries the parameter.
                    HelpUtils.cjInterstitialMap.put(LYInterstitialAdapter.this.adId, cjInterstitial);
                    HelpUtils.isLoadBidding.put(LYInterstitialAdapter.this.adId, false);
                    ATBiddingResult result = ATBiddingResult.fail(adId);
                    biddingListener.onC2SBidResult(result);
                }
                // After a failure, the instance is destroyed and any parked entry for the unit is
                // destroyed and removed, undoing the put above; the false flag stays for the next
                // regular load to consume.
                cjInterstitial.destroy();
                if (HelpUtils.cjInterstitialMap.get(LYInterstitialAdapter.this.adId) != null) {
                    HelpUtils.cjInterstitialMap.get(LYInterstitialAdapter.this.adId).destroy();
                    HelpUtils.cjInterstitialMap.remove(LYInterstitialAdapter.this.adId);
                }

            }

            @Override
            public void onClose() {
                removeFromShownList();
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onLoad() {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
                if (biddingListener != null) {
                    HelpUtils.cjInterstitialMap.put(LYInterstitialAdapter.this.adId, cjInterstitial);
                    HelpUtils.isLoadBidding.put(LYInterstitialAdapter.this.adId, true);
                    // For example, an eCPM of 250 is bid as 2.5 RMB; the instance is parked before
                    // the result is sent, so the later load can find it.
                    ATBiddingResult result = ATBiddingResult.success(cjInterstitial.getEcpm() / 100.0, "", null, ATAdConst.CURRENCY.RMB);
                    biddingListener.onC2SBiddingResultWithCache(result, null);
                }

            }

            @Override
            public void onShow() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                    HelpUtils.cjInterstitialListOnShow.add(cjInterstitial);
                }
            }

            @Override
            public void onClick() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }
        });
    }

    /**
     * Removes this adapter's instance from the shown list, matching by identity, so
     * destroyShowInterstitial does not destroy an ad that has already closed.
     */
    private void removeFromShownList() {
        for (int i = 0; i < HelpUtils.cjInterstitialListOnShow.size(); i++) {
            CJInterstitial interstitial = HelpUtils.cjInterstitialListOnShow.get(i);
            if (interstitial == cjInterstitial) {
                HelpUtils.cjInterstitialListOnShow.remove(i);
            }
        }
    }

    /**
     * Destroys this adapter's instance and drops the parked map entry for its unit without
     * destroying that entry separately.
     */
    @Override
    public void destory() {
        cjInterstitial.destroy();
        if (HelpUtils.cjInterstitialMap.get(LYInterstitialAdapter.this.adId) != null) {
            HelpUtils.cjInterstitialMap.remove(LYInterstitialAdapter.this.adId);
        }

    }

    @Override
    public String getNetworkPlacementId() {
        return adId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return CJMobileAd.getSdkVersion();
    }

    @Override
    public boolean isAdReady() {
        return cjInterstitial.isValid();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> local) {
        String appId = (String) serverExtra.get("appid");
        adId = (String) serverExtra.get("unitid");
        // Worked case for unit u1: after a successful bid, the flags hold u1=true and the map
        // holds its instance. This call reports a cached load, adopts that instance and removes
        // the flag, so the next load of u1 starts a fresh request.
        HelpUtils.init(context, appId);
        // a bidding request for this unit already ran; reuse its cached result
        if (HelpUtils.isLoadBidding.containsKey(adId)) {
            if (HelpUtils.isLoadBidding.get(adId)) {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "bidding ad no cache");
                }
            }
            if (HelpUtils.cjInterstitialMap.get(adId) != null) {
                cjInterstitial = HelpUtils.cjInterstitialMap.get(adId);
            }
            HelpUtils.isLoadBidding.remove(adId);
        } else {
            startLoad(context, null);
        }
    }

    @Override
    public void show(Activity activity) {

        // A new listener is set before showing, so events reach this adapter's impression
        // listener, also for an ad taken over from bidding. Shown-list tracking is done here too.
        cjInterstitial.setListener(new CJInterstitialListener() {
            @Override
            public void onError(String adId, String msg) {
            }

            @Override
            public void onClose() {
                removeFromShownList();
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onLoad() {
            }

            @Override
            public void onShow() {
                // Unlike the load-time listener, this one adds the ad to the shown list even when
                // no impression listener is set.
                HelpUtils.cjInterstitialListOnShow.add(cjInterstitial);
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onClick() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }
        });

        cjInterstitial.showAd(activity);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {

        String appId = (String) serverExtra.get("appid");
        adId = (String) serverExtra.get("unitid");
        HelpUtils.init(context, appId);
        // Returns true right after starting the load; the outcome reaches biddingListener later
        // through startLoad's listener.
        startLoad(context, biddingListener);
        return true;
    }

    @Override
    public String getNetworkName() {
        return "LYAD";
    }
}
