/*
 * Reports a native video flow ad's exposure and click. Each event is first sent to the server
 * through HttpUtils, using the owning load listener's ids and the SDK's price, deduct and user id.
 * The app's listener is then told, with the view that onADLoaded built. Errors and status changes
 * are ignored.
 */
package cj.mobile.ad;

import cj.mobile.utils.HttpUtils;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class TencentVideoFlowEventListener implements NativeADEventListener {
    public final TencentVideoFlowLoadListener owner;

    public TencentVideoFlowEventListener(TencentVideoFlowLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        // The price sent here is the SDK's priceCpm, which onADLoaded has already reduced by the
        // deduct share.
        HttpUtils.httpTaskShow(this.owner.activity, this.owner.cjPosId, "gdt", this.owner.posId, this.owner.sdk.priceCpm, this.owner.sdk.deduct, this.owner.sdk.userId, this.owner.requestId, "", "", "");
        this.owner.listener.onShow(this.owner.sdk.videoFlowView);
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADClicked() {
        HttpUtils.httpTaskClick(this.owner.activity, this.owner.cjPosId, "gdt", this.owner.posId, this.owner.sdk.priceCpm, this.owner.sdk.deduct, this.owner.sdk.userId, this.owner.requestId);
        this.owner.listener.onClick(this.owner.sdk.videoFlowView);
    }
}
