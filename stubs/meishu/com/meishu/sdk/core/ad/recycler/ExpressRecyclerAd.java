// Stand-in for the Meishu SDK's (com.meishu.sdk) express feed ad: render makes a plain view and
// reports it rendered; once on screen it reports exposure; a click on it is a click.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;
import com.meishu.sdk.core.ad.StandIn;
import com.meishu.sdk.core.utils.ResultBean;

class ExpressRecyclerAd implements RecyclerAdData {
    private final String name;
    private final ResultBean data;
    private FeedExpressAdInteractionListener listener;
    private View view;

    ExpressRecyclerAd(String name, int price) {
        this.name = name;
        this.data = new ResultBean(price);
    }

    @Override public ResultBean getData() { return data; }

    @Override public boolean isNativeExpress() { return true; }

    @Override public View getExpressView() { return view; }

    @Override public void setExpressAdInteractionListener(FeedExpressAdInteractionListener listener) { this.listener = listener; }

    @Override public void render(Activity activity) {
        view = StandIn.view(activity, "Meishu feed " + name, () -> { if (listener != null) listener.onAdClicked(); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdExposure(); }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
        if (listener != null) listener.onRenderSuccess();
    }
}
