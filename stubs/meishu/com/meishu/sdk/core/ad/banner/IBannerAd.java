// Stand-in for the Meishu SDK's (com.meishu.sdk) banner ad: a show puts a plain view into the
// container and reports it exposed; a click on it is a click; bid notices are logged (tag "Meishu").
package com.meishu.sdk.core.ad.banner;

import android.util.Log;
import android.view.ViewGroup;
import com.meishu.sdk.core.ad.StandIn;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;
import java.util.Map;

public class IBannerAd {
    private final String pid;
    private final ResultBean data;
    private InteractionListener listener;

    IBannerAd(String pid, int price) {
        this.pid = pid;
        this.data = new ResultBean(price);
    }

    public ResultBean getData() { return data; }

    public void setInteractionListener(InteractionListener listener) { this.listener = listener; }

    public void showAd(ViewGroup container) {
        container.addView(StandIn.view(container.getContext(), "Meishu banner " + pid,
                () -> { if (listener != null) listener.onAdClicked(); }));
        if (listener != null) listener.onAdExposure();
    }

    public void sendWinNotification(Map<String, Object> params) { Log.i("Meishu", "win " + pid + " " + params); }

    public void sendLossNotification(Map<String, Object> params) { Log.i("Meishu", "loss " + pid + " " + params); }
}
