// Stand-in for the Meishu SDK's (com.meishu.sdk) banner loader: a load answers from its slot
// (StandIn), loaded then rendered.
package com.meishu.sdk.core.ad.banner;

import android.content.Context;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.StandIn;
import com.meishu.sdk.core.utils.AdError;

public class BannerAdEventLoader {
    private final MsAdSlot slot;
    private BannerAdLoadListener listener;

    public BannerAdEventLoader(Context context, MsAdSlot slot, BannerAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(slot, new StandIn.Answer() {
            @Override public void loaded(String pid, int price) {
                if (listener == null) return;
                IBannerAd ad = new IBannerAd(pid, price);
                listener.onLoadSuccess(ad);
                listener.onRenderSuccess(ad);
            }

            @Override public void failed(AdError error) {
                if (listener != null) listener.onLoadFail(error);
            }
        });
    }

    public void destroy() { listener = null; }
}
