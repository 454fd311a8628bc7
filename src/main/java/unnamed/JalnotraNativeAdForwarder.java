/*
 * Bridges one NativeAd's interaction and render callbacks to a JalnotraFeedAdHolder. Close, click
 * and display events are logged and passed to the holder's AdFeedListener with the view they
 * arrived with; detach is only logged. Each render result adds one NativeAdView to the holder's
 * shared list, then hands the full batch of native ads back to the holder through onAdsReceived.
 */
package unnamed;

import android.view.View;

import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public final class JalnotraNativeAdForwarder implements AdNativeInteractionListener {
    /**
     * Holds the whole batch this ad was loaded with, not just this ad; it is passed back to the
     * holder after every render result.
     */
    final ArrayList<NativeAd> nativeAdList;
    final NativeAd nativeAd;
    final JalnotraFeedAdHolder feedHolder;
    final LoadAd loadAd;

     public JalnotraNativeAdForwarder(JalnotraFeedAdHolder jalnotraFeedAdHolder, LoadAd loadAd, NativeAd nativeAd, ArrayList<NativeAd> arrayList) {
        this.feedHolder = jalnotraFeedAdHolder;
        this.loadAd = loadAd;
        this.nativeAd = nativeAd;
        this.nativeAdList = arrayList;
    }

    @Override
    public void onAdClosed(View view) {
        AdLogger.log(JalnotraFeedAdHolder.getSimpleName(this.feedHolder) + "___onAdClosed", this.loadAd);
        // Fetched from the holder at each event; a null listener means the event is only logged.
        AdFeedListener feedListener = this.feedHolder.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(view);
        }
    }

    @Override
    public void onNativeViewClicked(View view) {
        AdLogger.log(JalnotraFeedAdHolder.getSimpleName(this.feedHolder) + "___onNativeViewClicked", this.loadAd);
        AdFeedListener feedListener = this.feedHolder.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(view);
        }
    }

    @Override
    public void onNativeViewDetached(View view) {
        AdLogger.log(JalnotraFeedAdHolder.getSimpleName(this.feedHolder) + "___onNativeViewDetached", this.loadAd);
    }

    @Override
    public void onNativeViewDisplayed(View view) {
        AdLogger.log(JalnotraFeedAdHolder.getSimpleName(this.feedHolder) + "___onNativeViewDisplayed", this.loadAd);
        AdFeedListener feedListener = this.feedHolder.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(view);
        }
    }

    @Override
    public void onNativeViewRenderFailed(String error) {
        AdLogger.log(JalnotraFeedAdHolder.getSimpleName(this.feedHolder) + "___onNativeViewRenderFailed___error=" + error, this.loadAd);
        List<NativeAdView> mAdViewList = this.feedHolder.getNativeAdViews();
        // A render failure still adds a placeholder with a null view and a null second argument,
        // so the holder's list grows by one for every ad whether or not it rendered.
        NativeAdView nativeAdView = new NativeAdView(null, null);
        mAdViewList.add(nativeAdView);
        this.feedHolder.onAdsReceived(this.nativeAdList);
    }

    @Override
    public void onNativeViewRendered(View view) {
        AdLogger.log(JalnotraFeedAdHolder.getSimpleName(this.feedHolder) + "___onNativeViewRendered", this.loadAd);
        List<NativeAdView> mAdViewList = this.feedHolder.getNativeAdViews();
        // The price is cast to int before it is stored alongside the rendered view.
        NativeAdView nativeAdView = new NativeAdView(this.nativeAd.getNativeView(), (int) this.nativeAd.getPrice());
        mAdViewList.add(nativeAdView);
        this.feedHolder.onAdsReceived(this.nativeAdList);
    }
}
