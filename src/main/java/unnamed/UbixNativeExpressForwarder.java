/*
 * Connects one NativeExpressAd's interaction and render callbacks to a UbixFeedAdHolder. Click,
 * close, exposure and exposure failure are logged and sent to the holder's AdFeedListener with the
 * ad's own express view rather than any view the callback passed in. Each render result appends
 * one NativeAdView to the holder's shared list and then asks the holder to deliver its draw list,
 * so the list grows by one per ad whether rendering worked or not.
 */
package unnamed;

import android.view.View;

import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;

import java.util.List;

public final class UbixNativeExpressForwarder implements UBiXNativeExpressInteractionListener {
    final UbixFeedAdHolder feedHolder;
    final LoadAd loadAd;
    final NativeExpressAd nativeExpressAd;

    public UbixNativeExpressForwarder(UbixFeedAdHolder ubixFeedAd, LoadAd loadAd, NativeExpressAd nativeExpressAd) {
        this.feedHolder = ubixFeedAd;
        this.loadAd = loadAd;
        this.nativeExpressAd = nativeExpressAd;
    }

    @Override
    public void onAdClicked(View view) {
        AdLogger.log(UbixFeedAdHolder.getSimpleName(this.feedHolder) + "___onAdClicked", this.loadAd);
        // Looked up from the holder at each event; a null listener means the event is only logged.
        AdFeedListener mAdFeedListener = this.feedHolder.getFeedListener();
        if (mAdFeedListener != null) {
            mAdFeedListener.onClick(this.nativeExpressAd.getNativeExpressView());
        }
    }

    @Override
    public void onAdClosed() {
        AdLogger.log(UbixFeedAdHolder.getSimpleName(this.feedHolder) + "___onAdClosed", this.loadAd);
        AdFeedListener mAdFeedListener = this.feedHolder.getFeedListener();
        if (mAdFeedListener != null) {
            mAdFeedListener.onAdClose(this.nativeExpressAd.getNativeExpressView());
        }
    }

    @Override
    public void onAdExposeFailed(AdError adError) {
        Integer errorCode;
        StringBuilder logBuilder = new StringBuilder().append(UbixFeedAdHolder.getSimpleName(this.feedHolder)).append("___onAdExposeFailed___code=");
        String errorMessage = null;
        // The code and message are each read only when adError is present; a null error yields
        // onAdExposeFailed___code=null,msg=null in both the log and the listener text.
        if (adError != null) {
            errorCode = Integer.valueOf(adError.getErrorCode());
        } else {
            errorCode = null;
        }
        AdLogger.log(logBuilder.append(errorCode).append(",msg=").append(adError != null ? adError.getErrorMessage() : null).toString(), this.loadAd);
        AdFeedListener mAdFeedListener = this.feedHolder.getFeedListener();
        if (mAdFeedListener != null) {
            // The listener's text omits the holder name that the log line starts with; for
            // example, code 7 with message no fill gives onAdExposeFailed___code=7,msg=no fill.
            StringBuilder failBuilder = new StringBuilder().append("onAdExposeFailed___code=");
            Integer failCode = null;
            if (adError != null) {
                failCode = Integer.valueOf(adError.getErrorCode());
            }
            StringBuilder failMessageBuilder = failBuilder.append(failCode).append(",msg=");
            if (adError != null) {
                errorMessage = adError.getErrorMessage();
            }
            mAdFeedListener.onShowFail(this.nativeExpressAd.getNativeExpressView(), failMessageBuilder
                    .append(errorMessage).toString());
        }
    }

    @Override
    public void onAdExposed() {
        AdLogger.log(UbixFeedAdHolder.getSimpleName(this.feedHolder) + "___onAdExposed", this.loadAd);
        AdFeedListener mAdFeedListener = this.feedHolder.getFeedListener();
        if (mAdFeedListener != null) {
            mAdFeedListener.onADShow(this.nativeExpressAd.getNativeExpressView());
        }
    }

    @Override
    public void onAdRenderFailed(AdError adError) {
        // Unlike the other callbacks, render results are not logged; a failure adds a null-view
        // entry and drops the AdError's details.
        List<NativeAdView> mAdViewList = this.feedHolder.getAdViewList();
        NativeAdView adView = new NativeAdView(null, null);

        mAdViewList.add(adView);
        UbixFeedAdHolder.onAdViewLoaded(this.feedHolder, UbixFeedAdHolder.getAdDrawList(this.feedHolder));
    }

    @Override
    public void onAdRenderSucceed(View view) {
        List<NativeAdView> mAdViewList = this.feedHolder.getAdViewList();
        // The price falls back to 0 when nativeExpressAd is null and is cast to int before it is
        // stored.
        NativeAdView adView = new NativeAdView(view, (int) (this.nativeExpressAd != null ? this.nativeExpressAd.getPrice() : 0L));

        mAdViewList.add(adView);
        UbixFeedAdHolder.onAdViewLoaded(this.feedHolder, UbixFeedAdHolder.getAdDrawList(this.feedHolder));
    }
}
