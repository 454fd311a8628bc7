package cj.mobile.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cj.ad.ly.R;
import cj.mobile.adex.GDTDownloadListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Load callback for a unified native video flow ad. The owner's isCallBack flag makes sure only
 * the first of onNoAD or onADLoaded is acted on.
 */
public class TencentVideoFlowLoadListener implements NativeADUnifiedListener {
    public final Activity val$activity;
    public final String val$cjPosId;
    public final NewLoadItemListener val$loadItemListener;
    public final CJVideoFlowListener val$listener;
    public final String val$posId;
    public final String val$requestId;
    public final TencentSDK this$0;

    public TencentVideoFlowLoadListener(TencentSDK tencentSDK, String str, String str2, NewLoadItemListener newLoadItemListener, Activity activity, CJVideoFlowListener cJVideoFlowListener, String str3) {
        this.this$0 = tencentSDK;
        this.val$posId = str;
        this.val$requestId = str2;
        this.val$loadItemListener = newLoadItemListener;
        this.val$activity = activity;
        this.val$listener = cJVideoFlowListener;
        this.val$cjPosId = str3;
    }

    @Override
    public void onNoAD(AdError adError) {
        // isError is set only on this path. An empty list or a bidding rejection reports an error
        // without setting it.
        if (!this.this$0.isCallBack) {
            this.this$0.isError = true;
            this.this$0.isCallBack = true;
            HttpUtils.httpTaskError("gdt", this.val$posId, this.val$requestId, adError.getErrorCode());
            LogUtils.logV("VideoFlow", "gdt-" + this.val$posId + "-" + adError.getErrorCode() + "---" + adError.getErrorMsg());
            this.val$loadItemListener.onError("gdt", this.val$posId);
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (!this.this$0.isCallBack) {
            this.this$0.isCallBack = true;
            // A null or empty list counts as a failure and is reported with the reason size=0.
            if (list == null || list.size() == 0) {
                LogUtils.logV("VideoFlow", "gdt---size=0");
                HttpUtils.httpTaskError("gdt", this.val$posId, this.val$requestId, "size=0");
                this.val$loadItemListener.onError("gdt", this.val$posId);
                return;
            }
            // Only the first ad in the list is used.
            this.this$0.drawAdData = list.get(0);
            // In bidding, the ad's own eCPM must reach the configured floor held in priceCpm. If
            // it does, the eCPM replaces that floor.
            if (this.this$0.isBidding) {
                if (this.this$0.drawAdData.getECPM() < this.this$0.priceCpm) {
                    HttpUtils.httpTaskError("gdt", this.val$posId, this.val$requestId, "bidding-eCpm<后台设定");
                    LogUtils.logV("reward", "gdt-" + this.val$posId + "-bidding-eCpm<后台设定");
                    if (this.val$loadItemListener != null) {
                        this.val$loadItemListener.onError("gdt", this.val$posId);
                        return;
                    }
                    return;
                }
                this.this$0.priceCpm = this.this$0.drawAdData.getECPM();
            }
            // deduct is in ten-thousandths. With priceCpm 500 and deduct 1000: 500 * 0.9 = 450.
            // The int cast truncates, so 333 becomes 299.
            this.this$0.priceCpm = (int) (((double) this.this$0.priceCpm) * ((10000.0d - ((double) this.this$0.deduct)) / 10000.0d));
            HttpUtils.httpTaskSuccess("gdt", this.this$0.priceCpm, this.this$0.deduct, this.val$posId, this.val$requestId, "", "");
            MediaView mediaView = new MediaView(this.val$activity);
            NativeAdContainer nativeAdContainer = new NativeAdContainer(this.val$activity);
            nativeAdContainer.addView(mediaView);
            // Inflated without a parent. Listener callbacks hand this view to the caller.
            this.this$0.videoFlowView = LayoutInflater.from(this.val$activity).inflate(R.layout.ly_gdt_draw, null);
            ((RelativeLayout) this.this$0.videoFlowView.findViewById(R.id.rl_draw)).addView(nativeAdContainer);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nativeAdContainer.getLayoutParams();
            // -1 is MATCH_PARENT, so the container fills rl_draw.
            layoutParams.width = -1;
            layoutParams.height = -1;
            nativeAdContainer.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mediaView.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
            mediaView.setLayoutParams(layoutParams2);
            // Plays with sound, with no progress bar and no detail page.
            VideoOption.Builder autoPlayPolicy = new VideoOption.Builder().setAutoPlayMuted(false).setDetailPageMuted(false).setEnableDetailPage(false).setNeedProgressBar(false).setAutoPlayPolicy(1);
            // Binding and listener setup finish before onLoad, so the view is fully wired when the
            // listener hears of it.
            this.this$0.drawAdData.bindAdToView(this.val$activity, nativeAdContainer, null, null, null);
            this.this$0.drawAdData.setDownloadConfirmListener(GDTDownloadListener.listener);
            this.this$0.drawAdData.bindMediaView(mediaView, autoPlayPolicy.build(), new TencentVideoFlowMediaListener(this));
            this.this$0.drawAdData.setNativeAdEventListener(new TencentVideoFlowEventListener(this));
            this.val$loadItemListener.onLoad("gdt", this.val$posId, this.this$0.priceCpm);
        }
    }
}
