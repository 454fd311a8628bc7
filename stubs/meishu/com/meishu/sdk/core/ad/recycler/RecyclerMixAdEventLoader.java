// Stand-in for the Meishu SDK's (com.meishu.sdk) own feed loader: a load answers from its slot
// (StandIn) with the slot's count of express ads (ExpressRecyclerAd).
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.StandIn;
import com.meishu.sdk.core.utils.AdError;
import java.util.ArrayList;
import java.util.List;

public class RecyclerMixAdEventLoader {
    private final MsAdSlot slot;
    private RecyclerAdLoadListener listener;

    public RecyclerMixAdEventLoader(Context context, MsAdSlot slot, RecyclerAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(slot, new StandIn.Answer() {
            @Override public void loaded(String pid, int price) {
                if (listener == null) return;
                List<RecyclerAdData> ads = new ArrayList<>();
                for (int i = 0; i < slot.getFetchCount(); i++) ads.add(new ExpressRecyclerAd(pid + " #" + (i + 1), price));
                listener.onLoadedSuccess(ads);
            }

            @Override public void failed(AdError error) {
                if (listener != null) listener.onLoadFail(error);
            }
        });
    }

    public void destroy() { listener = null; }
}
