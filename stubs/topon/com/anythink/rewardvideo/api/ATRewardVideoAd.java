/*
 * Stand-in for the TopOn (AnyThink) SDK: a reward video placement. load asks the host (PlacementHost) for its ad; show plays TopOn's own ad (start, end, reward, close) or shows the custom adapter that serves it, passing its events on.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.PlacementHost;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

import java.util.Map;

public class ATRewardVideoAd {
    private final PlacementHost host;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        host = new PlacementHost(context, placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        host.setLocalExtra(localExtra);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        host.load(new PlacementHost.Result() {
            @Override public void loaded(ATAdInfo info) { if (listener != null) listener.onRewardedVideoAdLoaded(); }
            @Override public void failed(AdError error) { if (listener != null) listener.onRewardedVideoAdFailed(error); }
        });
    }

    public boolean isAdReady() {
        return host.isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(host.isReady(), host.adInfo);
    }

    public void show(Activity activity) {
        ATAdInfo info = host.adInfo;
        ATRewardVideoListener l = listener;
        if (!host.isReady() || l == null) {
            if (l != null) l.onRewardedVideoAdPlayFailed(ErrorCode.getErrorCode(ErrorCode.adShowError, "", "no ad ready"), info);
            return;
        }
        if (host.adapter instanceof CustomRewardVideoAdapter) {
            ((CustomRewardVideoAdapter) host.adapter).internalShow(activity, new CustomRewardedVideoEventListener() {
                @Override public void onRewardedVideoAdPlayStart() { l.onRewardedVideoAdPlayStart(info); }
                @Override public void onRewardedVideoAdPlayEnd() { l.onRewardedVideoAdPlayEnd(info); }
                @Override public void onRewardedVideoAdAgainPlayEnd() { android.util.Log.d(PlacementHost.TAG, "again play end " + info); }
                @Override public void onRewardedVideoAdPlayFailed(String code, String msg) { l.onRewardedVideoAdPlayFailed(ErrorCode.getErrorCode(ErrorCode.adShowError, code, msg), info); }
                @Override public void onRewardedVideoAdClosed() { l.onRewardedVideoAdClosed(info); }
                @Override public void onRewardedVideoAdPlayClicked() { l.onRewardedVideoAdPlayClicked(info); }
                @Override public void onReward() { l.onReward(info); }
            });
            return;
        }
        host.adInfo = null;
        host.post(() -> {
            l.onRewardedVideoAdPlayStart(info);
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
            l.onRewardedVideoAdClosed(info);
        });
    }
}
