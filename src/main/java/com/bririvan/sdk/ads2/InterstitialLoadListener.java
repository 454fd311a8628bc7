/*
 * Receives the result of the interstitial load started by InterstitialAdManager.loadAd and turns
 * it into a priced ad for the caller. On success it keeps the first ad, rejects prices below 1,
 * applies the tracker's profit margin and records the prices on the tracker. It then prices the
 * bridge, hands it to the load callback, and attaches an interaction listener that forwards show,
 * click, close and play-error events to the caller's listener. When a load callback is set, each
 * failure reaches its onLoadFailed, either directly or through the manager's reportError.
 */
package com.bririvan.sdk.ads2;

import com.bririvan.sdk.util.AdLogger;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener{

    /**
     * 外部类实例
     */
    public final InterstitialAdManager outer;

    /**
     * 构造函数
     *
     */
    public InterstitialLoadListener(InterstitialAdManager outer) {
        this.outer = outer;
    }

    /**
     * 广告加载错误调用
     *
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        // SDK load errors skip reportError: the code is only logged, and the callback receives the
        // message alone.
        AdLogger.error("插屏广告请求失败, code= " + errorCode + " ,msg= " +
                errorMsg);
        if (InterstitialAdManager.getListener(outer) != null){
            InterstitialAdManager.getListener(outer).onLoadFailed(errorMsg);
        }
    }

    /**
     * 请求成功
     *
     */
    @Override
    public void onRequestResult(int adNumber) {

    }

    /**
     * 插屏广告请求成功
     *
     */
    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
        try {
            // A missing load callback is handled like an empty list, because the result has
            // nowhere to go. reportError then only logs.
            if (adList == null || adList.isEmpty() || InterstitialAdManager.getListener(outer) == null){
                InterstitialAdManager.notifyError(outer, "广告列表为空");
                return;
            }
            // Only the first ad of the list is kept, and any others are ignored.
            InterstitialAdManager.setKsAd(outer, adList.get(0));
            if (InterstitialAdManager.getKsAd(outer) == null || InterstitialAdManager.getBridge(outer) == null){
                InterstitialAdManager.notifyError(outer, "广告获取失败");
                return;
            }
            // ecpm is in cents, as the log below states. A value of 0 or less fails; for example,
            // 0 yields an error message ending in "ecpm = 0".
            int originalPrice = InterstitialAdManager.getKsAd(outer).getECPM();
            if (originalPrice < 1){
                InterstitialAdManager.notifyError(outer, "原价低于1分钱,请求失败, ecpm = " + originalPrice);
                return;
            }

            // Without a tracker the margin is 0, and calcPrice passes it as the rate to applyRate.
            int profitMargin = InterstitialAdManager.getTracker(outer) != null ? InterstitialAdManager.getTracker(outer).getProfitMargin():0;
            long currentPrice = InterstitialAdManager.calcPrice(outer, originalPrice, profitMargin);

            // Tracker fields are written before onLoadSuccess, so the caller sees the prices and
            // the timestamp when it receives the tracker.
            if (InterstitialAdManager.getTracker(outer) != null){
                InterstitialAdManager.getTracker(outer).setOriginalPrice(originalPrice);
                InterstitialAdManager.getTracker(outer).setDiscountedPrice(currentPrice);
                InterstitialAdManager.getTracker(outer).setBidTimestamp(InterstitialAdManager.getFloorPrice(outer));
            }

            AdLogger.info("插屏广告原价 = " + originalPrice + " 分,现价 = " + currentPrice + " 分");
            // The bridge carries the adjusted price, not the SDK's ecpm.
            InterstitialAdManager.getBridge(outer).setBidPrice(currentPrice);
            InterstitialAdManager.getListener(outer).onLoadSuccess(InterstitialAdManager.getBridge(outer), InterstitialAdManager.getTracker(outer));
            // The interaction listener is attached only after onLoadSuccess returns. If
            // onLoadSuccess throws, the catch below reports an error and no listener is attached.
            InterstitialAdManager.getKsAd(outer).setAdInteractionListener(new KsInterstitialAd.AdInteractionListener(){

                /**
                 * 回调展示成功
                 */
                @Override
                public void onAdShow() {
                    if (InterstitialAdManager.getAdListener(outer) != null){
                        InterstitialAdManager.getAdListener(outer).onAdShow();
                    }
                    // The exposure is reported to the base class even when no caller listener is
                    // set.
                    InterstitialAdManager.notifyShow(outer);
                }

                /**
                 * 回调展示出错
                 *
                 */
                @Override
                public void onVideoPlayError(final int what, final int extra) {
                    AdLogger.error("插屏视频播放出错, code = " + what + " , extra = " + extra);
                    if (InterstitialAdManager.getAdListener(outer) != null){
                        // The SDK's what code becomes the render-failure code, and extra is only
                        // logged.
                        InterstitialAdManager.getAdListener(outer).onRenderFail(what, "插屏视频播放出错");
                    }

                }

                /**
                 * 视频播放完成
                 */
                @Override
                public void onVideoPlayEnd() {
                    AdLogger.debug("插屏视频播放完成");
                }

                /**
                 * 视频播放开始
                 */
                @Override
                public void onVideoPlayStart() {
                    AdLogger.debug("插屏视频播放开始");
                }

                /**
                 * 回调关闭广告
                 */
                @Override
                public void onAdClosed() {
                    AdLogger.debug("\u63d2\u5c4f\u2f34\u544a\u2eda\u2faf\u5173\u95ed");
                    // Closing is forwarded only to the caller's listener; nothing is reported to
                    // the base class.
                    if (InterstitialAdManager.getAdListener(outer) != null){
                        InterstitialAdManager.getAdListener(outer).onAdClose();
                    }
                }

                /**
                 * 回调展示后在页面上被点击
                 */
                @Override
                public void onAdClicked() {
                    if (InterstitialAdManager.getAdListener(outer) != null){
                        InterstitialAdManager.getAdListener(outer).onAdClick();
                    }
                    // As with show, the click is reported to the base class whether or not a
                    // caller listener exists.
                    InterstitialAdManager.notifyClick(outer);
                }

                // Page-dismiss and skip events are not forwarded.
                @Override
                public void onPageDismiss() { }

                @Override
                public void onSkippedAd() {
                }
            });
        }catch (Throwable throwable){
            // Any throwable, including one from the caller's onLoadSuccess, becomes a load-failure
            // message.
            InterstitialAdManager.notifyError(outer, "请求处理异常: " + throwable);
        }
    }
}
