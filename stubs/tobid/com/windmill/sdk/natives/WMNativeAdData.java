// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: one native ad as the app sees it; a custom adapter's ads extend it.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.List;

public abstract class WMNativeAdData {
    public abstract int getInteractionType();

    public abstract int getAdPatternType();

    public abstract View getExpressAdView();

    public abstract boolean isExpressAd();

    public abstract boolean isNativeDrawAd();

    public abstract String getCTAText();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract Bitmap getAdLogo();

    public abstract String getIconUrl();

    public abstract int getNetworkId();

    public abstract void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render);

    public abstract void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View closeView);

    public abstract void bindImageViews(Context context, List<ImageView> views, int defaultImageRes);

    public abstract List<String> getImageUrlList();

    public abstract List<WMImage> getImageList();

    public abstract void bindMediaView(Context context, ViewGroup group);

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    public abstract void setInteractionListener(NativeAdInteractionListener listener);

    public abstract void setMediaListener(NativeADMediaListener listener);

    public abstract void setDownloadListener(AppDownloadListener listener);

    public abstract void destroy();

    /** Renders an express ad; its view is then getExpressAdView. */
    public void render() {
    }

    public boolean isReady() {
        return false;
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo info);

        void onADClicked(AdInfo info);

        void onADRenderSuccess(AdInfo info, View view, float width, float height);

        void onADError(AdInfo info, WindMillError error);
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }

    public interface NativeADMediaListener {
        void onVideoStart();

        void onVideoCompleted();
    }

    public interface AppDownloadListener {
    }
}
