/*
 * Receives playback events from a ByteDance TTNativeExpressAd video and logs each one through
 * AdLog.logBidding, tagged with the loader's simple name and its load ad. Start, pause, resume,
 * completion and error are also passed to the loader's AdDrawListener. That listener is looked up
 * again on every event, so one set after construction still gets later events. Each hand-off is
 * skipped while no draw listener is set. Retry, progress and load are only logged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
    final CsjDrawAdLoader holder;

    public ExpressVideoListener(CsjDrawAdLoader father) {
        this.holder = father;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener
    public final void onClickRetry() {
        AdLog.logBidding(CsjDrawAdLoader.getSimpleName(holder) + "___onClickRetry", holder.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener
    public final void onProgressUpdate(long current, long duration) {
        // Both values go into the log text as they are: current=3000 and duration=15000 give
        // "___onProgressUpdate___current=3000___duration=15000".
        AdLog.logBidding(CsjDrawAdLoader.getSimpleName(holder) + "___onProgressUpdate___current=" + current + "___duration=" + duration, holder.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener
    public final void onVideoAdComplete() {
        AdLog.logBidding(CsjDrawAdLoader.getSimpleName(holder) + "___onVideoAdComplete", holder.getLoadAd());
        AdDrawListener mDrawListener = holder.getDrawListener();
        if (mDrawListener != null) {
            mDrawListener.onVideoCompleted();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener
    public final void onVideoAdContinuePlay() {
        AdLog.logBidding(CsjDrawAdLoader.getSimpleName(holder) + "___onVideoAdContinuePlay", holder.getLoadAd());
        AdDrawListener mDrawListener = holder.getDrawListener();
        if (mDrawListener != null) {
            mDrawListener.onVideoResume();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener
    public final void onVideoAdPaused() {
        AdLog.logBidding(CsjDrawAdLoader.getSimpleName(holder) + "___onVideoAdPaused", holder.getLoadAd());
        AdDrawListener mDrawListener = holder.getDrawListener();
        if (mDrawListener != null) {
            mDrawListener.onVideoPause();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener
    public final void onVideoAdStartPlay() {
        AdLog.logBidding(CsjDrawAdLoader.getSimpleName(holder) + "___onVideoAdStartPlay", holder.getLoadAd());
        AdDrawListener mDrawListener = holder.getDrawListener();
        if (mDrawListener != null) {
            mDrawListener.onVideoStart();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener
    public final void onVideoError(int errorCode, int extraCode) {
        // The logged text carries the loader-name prefix, but the message passed to onShowFail
        // below does not.
        AdLog.logBidding(CsjDrawAdLoader.getSimpleName(holder) + "___onVideoError___errorCode=" + errorCode + "___extraCode=" + extraCode, holder.getLoadAd());
        AdDrawListener mDrawListener = holder.getDrawListener();
        if (mDrawListener != null) {
            // A video error is reported as a show failure: errorCode=5 with extraCode=0 yields
            // "onVideoError___errorCode=5___extraCode=0".
            mDrawListener.onShowFail("onVideoError___errorCode=" + errorCode + "___extraCode=" + extraCode);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener
    public final void onVideoLoad() {
        AdLog.logBidding(CsjDrawAdLoader.getSimpleName(holder) + "___onVideoLoad", holder.getLoadAd());
    }
}
