package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class TtExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final /* synthetic */ DrawFeedAdLoaderC $this_run;
    final /* synthetic */ TTNativeExpressAd this_apply;

    public TtExpressAdListener(DrawFeedAdLoaderC drawFeedAdLoaderC, TTNativeExpressAd expressAd) {
        this.$this_run = drawFeedAdLoaderC;
        this.this_apply = expressAd;
    }

    public void onAdClicked(View view, int type) {
        AdDrawListener adDrawListener = $this_run.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onClick();
        }
    }

    public void onAdShow(View view, int type) {
        AdDrawListener adDrawListener = $this_run.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onShow();
        }
    }

    public void onRenderFail(View view, String message, int code) {
        AdLog.log(DrawFeedAdLoaderC.getSimpleName($this_run) + "___onRenderFail___code=" + code + ",message=" + message, $this_run.getLoadAd());
        $this_run.getAdNativeList().add(new NativeAdView(null, null, 3, null));
        DrawFeedAdLoaderC.onAdViewLoaded($this_run, DrawFeedAdLoaderC.getAdViewList($this_run));
    }

    public void onRenderSuccess(View view, float width, float height) {
        AdLog.log(DrawFeedAdLoaderC.getSimpleName($this_run) + "___onRenderSuccess", $this_run.getLoadAd());
        $this_run.getAdNativeList().add(new NativeAdView(this_apply.getExpressAdView(), 0));
        DrawFeedAdLoaderC.onAdViewLoaded($this_run, DrawFeedAdLoaderC.getAdViewList($this_run));
    }
}
