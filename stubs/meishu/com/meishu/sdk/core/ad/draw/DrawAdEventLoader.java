// Stand-in for the Meishu SDK's (com.meishu.sdk) draw video loader: a load answers from its slot
// (StandIn) with the slot's count of ads, each loaded then rendered.
package com.meishu.sdk.core.ad.draw;

import android.content.Context;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.StandIn;
import com.meishu.sdk.core.utils.AdError;

public class DrawAdEventLoader {
    private final Context context;
    private final MsAdSlot slot;
    private DrawAdLoadListener listener;

    public DrawAdEventLoader(Context context, MsAdSlot slot, DrawAdLoadListener listener) {
        this.context = context;
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(slot, new StandIn.Answer() {
            @Override public void loaded(String pid, int price) {
                for (int i = 0; i < slot.getFetchCount() && listener != null; i++) {
                    IDrawAd ad = new IDrawAd(context, pid, price);
                    listener.onLoadSuccess(ad);
                    listener.onRenderSuccess(ad);
                }
            }

            @Override public void failed(AdError error) {
                if (listener != null) listener.onLoadFail(error);
            }
        });
    }

    public void destroy() { listener = null; }
}
