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

    /** Hooks for the host's own show and click of the ad; nothing by default. */
    public void setAdShow() {
    }

    public void setAdClick() {
    }

    /** The download app's details, or null when the ad is no download ad. */
    public AppInfo getAppInfo() {
        return null;
    }

    /** The network's own ad object behind this one, or null. */
    public Object getOriginNativeAdData() {
        return null;
    }

    /** A download ad's app details. */
    public abstract static class AppInfo {
        public String getAppName() { return null; }
        public String getAppVersion() { return null; }
        public long getAppPackageSize() { return 0; }
        public String getAppPackageName() { return null; }
        public String getDeveloperName() { return null; }
        public String getPrivacyUrl() { return null; }
        public String getPermissionInfo() { return null; }
        public String getPermissionInfoUrl() { return null; }
        public String getFunctionDescUrl() { return null; }
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo info);

        void onADClicked(AdInfo info);

        void onADRenderSuccess(AdInfo info, View view, float width, float height);

        void onADError(AdInfo info, WindMillError error);
    }

    public interface DislikeInteractionCallback {
        default void onShow() {
        }

        void onSelected(int position, String value, boolean enforce);

        default void onCancel() {
        }
    }

    public interface NativeADMediaListener {
        void onVideoStart();

        void onVideoCompleted();
    }

    public interface AppDownloadListener {
    }
}
