// Stand-in part shared by the HuiX ads SDK's ads: a load answers on the main thread from the
// request (an empty space id is error 40001), the price is StandIn.ecpm(), bid notices are logged.
package com.hxad.sdk.ad;

import android.util.Log;
import android.view.View;
import com.hxad.sdk.StandIn;
import com.hxad.sdk.config.HXRequestConfig;
import com.hxad.sdk.model.HXErrorInfo;
import java.util.Map;
import java.util.function.Consumer;

public abstract class HXAd {
    protected final String spaceId;
    protected boolean loaded;
    protected View view;

    protected HXAd(HXRequestConfig config) { spaceId = config == null ? null : config.spaceId; }

    protected void answer(Runnable loaded, Consumer<HXErrorInfo> failed) {
        StandIn.post(() -> {
            this.loaded = !StandIn.empty(spaceId);
            if (this.loaded) loaded.run();
            else failed.accept(new HXErrorInfo(40001, "space id is empty"));
        });
    }

    public int getEcpm() { return StandIn.ecpm(); }
    public void sendWinNotice(Map<String, Object> params) { Log.i("HX", "win " + spaceId + " " + params); }
    public void sendLossNotice(Map<String, Object> params) { Log.i("HX", "loss " + spaceId + " " + params); }

    public void destroy() {
        loaded = false;
        StandIn.remove(view);
    }
}
