package cj.mobile.ad;

import cj.mobile.utils.HttpUtils;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class TencentVideoFlowEventListener implements NativeADEventListener {
    public final TencentVideoFlowLoadListener this$1;

    public TencentVideoFlowEventListener(TencentVideoFlowLoadListener this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        // The impression is reported to the server before the listener is told. It carries the
        // same price and deduct values as the success report.
        HttpUtils.httpTaskShow(this.this$1.val$activity, this.this$1.val$cjPosId, "gdt", this.this$1.val$posId, this.this$1.this$0.priceCpm, this.this$1.this$0.deduct, this.this$1.this$0.userId, this.this$1.val$requestId, "", "", "");
        this.this$1.val$listener.onShow(this.this$1.this$0.videoFlowView);
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADClicked() {
        // Clicks follow the same order: server report first, then the listener.
        HttpUtils.httpTaskClick(this.this$1.val$activity, this.this$1.val$cjPosId, "gdt", this.this$1.val$posId, this.this$1.this$0.priceCpm, this.this$1.this$0.deduct, this.this$1.this$0.userId, this.this$1.val$requestId);
        this.this$1.val$listener.onClick(this.this$1.this$0.videoFlowView);
    }
}
