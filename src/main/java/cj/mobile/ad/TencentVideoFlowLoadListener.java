/*
 * Handles the load result of a unified native video flow ad. A failure or an empty list is
 * reported as an error. Otherwise the first ad is price-checked, its net price is reported, and
 * the ad is bound into an inflated layout with a media view. The media and event listeners are
 * created here and refer back to this object for the ids and the app's listener. The SDK object
 * holds the shared state: the callback flag, the price, the deduct share, the ad data and the
 * resulting view.
 */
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
 * Load callback for a unified native video flow ad. The SDK's (sdk) isCallBack flag makes sure only
 * the first of onNoAD or onADLoaded is acted on.
 */
public class TencentVideoFlowLoadListener implements NativeADUnifiedListener {
    public final Activity activity;
    public final String cjPosId;
    public final NewLoadItemListener loadItemListener;
    public final CJVideoFlowListener listener;
    public final String posId;
    public final String requestId;
    public final TencentSDK sdk;

    public TencentVideoFlowLoadListener(TencentSDK sdk, String posId, String requestId, NewLoadItemListener loadItemListener, Activity activity, CJVideoFlowListener listener, String cjPosId) {
        this.sdk = sdk;
        this.posId = posId;
        this.requestId = requestId;
        this.loadItemListener = loadItemListener;
        this.activity = activity;
        this.listener = listener;
        this.cjPosId = cjPosId;
    }

    @Override
    public void onNoAD(AdError adError) {
        // isError is set only on this path. The empty-list and low-bid failures below leave it
        // unchanged.
        if (!this.sdk.isCallBack) {
            this.sdk.isError = true;
            this.sdk.isCallBack = true;
            HttpUtils.httpTaskError("gdt", this.posId, this.requestId, adError.getErrorCode());
            LogUtils.logV("VideoFlow", "gdt-" + this.posId + "-" + adError.getErrorCode() + "---" + adError.getErrorMsg());
            this.loadItemListener.onError("gdt", this.posId);
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (!this.sdk.isCallBack) {
            this.sdk.isCallBack = true;
            // A null or empty list is reported as "size=0", and the load ends as an error.
            if (list == null || list.size() == 0) {
                LogUtils.logV("VideoFlow", "gdt---size=0");
                HttpUtils.httpTaskError("gdt", this.posId, this.requestId, "size=0");
                this.loadItemListener.onError("gdt", this.posId);
                return;
            }
            // Only the first ad in the list is used. Any others are dropped.
            this.sdk.drawAdData = list.get(0);
            // In bidding mode the ad's eCPM must reach the preset priceCpm, and priceCpm is then
            // replaced by that eCPM. For example, a floor of 500 with an eCPM of 800 gives a
            // priceCpm of 800, while an eCPM of 400 ends in an error.
            if (this.sdk.isBidding) {
                if (this.sdk.drawAdData.getECPM() < this.sdk.priceCpm) {
                    HttpUtils.httpTaskError("gdt", this.posId, this.requestId, "bidding-eCpm<后台设定");
                    LogUtils.logV("reward", "gdt-" + this.posId + "-bidding-eCpm<后台设定");
                    if (this.loadItemListener != null) {
                        this.loadItemListener.onError("gdt", this.posId);
                        return;
                    }
                    return;
                }
                this.sdk.priceCpm = this.sdk.drawAdData.getECPM();
            }
            // deduct is a share out of 10000, applied in both bidding and fixed-price modes. For
            // example, a priceCpm of 800 with a deduct of 1500 gives 800 × 8500 / 10000 = 680, cut
            // to an int.
            this.sdk.priceCpm = (int) (this.sdk.priceCpm * ((10000.0d - this.sdk.deduct) / 10000.0d));
            HttpUtils.httpTaskSuccess("gdt", this.sdk.priceCpm, this.sdk.deduct, this.posId, this.requestId, "", "");
            // The media view goes inside the native container, and the container goes inside
            // rl_draw of the inflated layout. The inflated root becomes videoFlowView, which is
            // the view later passed to every app callback.
            MediaView mediaView = new MediaView(this.activity);
            NativeAdContainer nativeAdContainer = new NativeAdContainer(this.activity);
            nativeAdContainer.addView(mediaView);
            this.sdk.videoFlowView = LayoutInflater.from(this.activity).inflate(R.layout.ly_gdt_draw, null);
            ((RelativeLayout) this.sdk.videoFlowView.findViewById(R.id.rl_draw)).addView(nativeAdContainer);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nativeAdContainer.getLayoutParams();
            // The container fills rl_draw.
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            nativeAdContainer.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mediaView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            mediaView.setLayoutParams(layoutParams2);
            // The video autoplays under any conditions with sound on, no progress bar and no
            // detail page.
            VideoOption.Builder videoOption = new VideoOption.Builder().setAutoPlayMuted(false).setDetailPageMuted(false).setEnableDetailPage(false).setNeedProgressBar(false).setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
            this.sdk.drawAdData.bindAdToView(this.activity, nativeAdContainer, null, null, null);
            // GDTDownloadListener.listener is a static field, so every ad bound this way shares
            // it.
            this.sdk.drawAdData.setDownloadConfirmListener(GDTDownloadListener.listener);
            this.sdk.drawAdData.bindMediaView(mediaView, videoOption.build(), new TencentVideoFlowMediaListener(this));
            this.sdk.drawAdData.setNativeAdEventListener(new TencentVideoFlowEventListener(this));
            // onLoad reports the net price after the deduction, which is the same value sent in
            // httpTaskSuccess.
            this.loadItemListener.onLoad("gdt", this.posId, this.sdk.priceCpm);
        }
    }
}
