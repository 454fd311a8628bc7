/*
 * Bridges one express feed response's events to its holder. Exposure and click go to the feed
 * listener with the response's ad view, and union clicks are only logged. Each render outcome
 * appends one NativeAdView to the holder's list and then calls the companion's onAdListReceived
 * with the holder's ad list, so that call sees the list with this response already counted.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

public final class ExpressAdListener implements ExpressResponse.ExpressInteractionListener {

    final ExpressFeedAdHolder holder;

    /**
     * The response this listener was registered on; its ad view and eCPM level feed the forwarded
     * events.
     */
    final ExpressResponse expressResponse;

    public ExpressAdListener(ExpressFeedAdHolder holder, ExpressResponse expressResponse) {
        this.holder = holder;
        this.expressResponse = expressResponse;
    }

    @Override
    public void onAdExposed() {
        AdLogger.log(holder.getSimpleName() + "___onAdExposed", holder.getLoadAd());
        AdFeedListener listener = holder.getFeedListener();
        if (listener != null) {
            listener.onADShow(expressResponse.getExpressAdView());
        }
    }

    @Override
    public void onAdClick() {
        AdLogger.log(holder.getSimpleName() + "___onAdClick", holder.getLoadAd());
        AdFeedListener listener = holder.getFeedListener();
        if (listener != null) {
            listener.onClick(expressResponse.getExpressAdView());
        }
    }

    @Override
    public void onAdUnionClick() {
        AdLogger.log(holder.getSimpleName() + "___onAdUnionClick", holder.getLoadAd());
    }

    @Override
    public void onAdRenderSuccess(View adView, float expressWidth, float expressHeight) {
        AdLogger.log(holder.getSimpleName() + "___onRenderSuccess", holder.getLoadAd());
        List<NativeAdView> adViews = holder.getNativeAdViews();
        // The price is the eCPM level parsed as a decimal integer. For example, a level of "25"
        // gives 25, while a null or empty level gives 0.
        CharSequence eCPMLevel;
        if (expressResponse != null) {
            eCPMLevel = expressResponse.getECPMLevel();
        } else {
            eCPMLevel = null;
        }
        Integer price;
        if (eCPMLevel != null && eCPMLevel.length() != 0) {
            String level;
            if (expressResponse == null || (level = expressResponse.getECPMLevel()) == null) {
                level = "0";
            }
            price = Integer.parseInt(level);
        } else {
            price = 0;
        }
        // Appended before onAdListReceived runs, so the list it observes already includes this
        // render.
        adViews.add(new NativeAdView(adView, price));
        ExpressFeedAdHolder.Companion.onAdListReceived(holder, holder.getAdNativeList());
    }

    /**
     * A failed render adds a placeholder (null view, 3), so each response adds exactly one entry
     * before onAdListReceived is asked.
     */
    @Override
    public void onAdRenderFail(View view, String message, int code) {
        AdLogger.log(holder.getSimpleName() + "___onAdRenderFail___" + "code=" + code + ",message=" + message, holder.getLoadAd());
        holder.getNativeAdViews().add(new NativeAdView(null, null));
        ExpressFeedAdHolder.Companion.onAdListReceived(holder, holder.getAdNativeList());
    }
}
