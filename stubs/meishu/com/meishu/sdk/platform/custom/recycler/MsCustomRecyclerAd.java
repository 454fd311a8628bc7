// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the base of a custom adapter's feed ad: its price and the events it passes to the host's
// interaction listener.
package com.meishu.sdk.platform.custom.recycler;

import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.ResultBean;

public abstract class MsCustomRecyclerAd implements RecyclerAdData {
    protected final MsCustomRecyclerAdapter adapter;
    private final ResultBean data;
    protected FeedExpressAdInteractionListener interactionListener;

    public MsCustomRecyclerAd(MsCustomRecyclerAdapter adapter, int price) {
        this.adapter = adapter;
        this.data = new ResultBean(price);
    }

    @Override
    public ResultBean getData() {
        return data;
    }

    @Override
    public void setExpressAdInteractionListener(FeedExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }
}
