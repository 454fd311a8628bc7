/*
 * Wraps one loaded NativeAd and its NativeMaterial as a WMNativeAdData, so the mediation side can
 * read material fields and show the ad in one of two ways. Express ads go through render(), which
 * puts the material's media view in a NativeAdView and reports render success. Self-rendered ads
 * go through connectAdToView() and then bindViewForInteraction(), where the caller's
 * WMNativeAdRender builds the layout. Both ways install a NativeEventListener that forwards
 * impressions, clicks, close, video and failure events to the listeners stored by the setters and
 * to the owning WMCustomNativeAdapter. The callbacks read those fields when the event fires, so
 * the setters have to run before the ad is shown.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeAdView;
import com.fl.saas.adx.api.mixNative.NativeEventListener;
import com.fl.saas.adx.api.mixNative.NativeMaterial;
import com.fl.saas.adx.api.mixNative.NativePrepareInfo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.ViewHelper;
import com.fl.saas.base.helper.FLImageLoader;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FLToBidNativeAd extends WMNativeAdData {
    private NativeAd nativeAd;
    private WMCustomNativeAdapter nativeAdapter;
    private Context context;
    /**
     * Set only by connectAdToView and read by bindViewForInteraction, so connectAdToView has to
     * run first on the self-render path.
     */
    private WeakReference<Activity> activityWeakReference;
    /**
     * Single container reused by render, connectAdToView and getExpressAdView, so each of them
     * clears it and re-parents it instead of building a new one.
     */
    private NativeAdView nativeAdView;
    /**
     * Taken once from nativeAd.getAdMaterial() at construction and never refreshed; it may be
     * null, which is why every material getter checks it and falls back to null or a default.
     */
    private NativeMaterial material;
    private WMNativeAdData.NativeAdInteractionListener nativeAdListener;
    /**
     * Always this object; it lets the anonymous listeners pass this wrapper to the adapter's show
     * and click callbacks.
     */
    private WMNativeAdData nativeAdData;
    private WMNativeAdData.DislikeInteractionCallback dislikeInteractionCallback;
    private WMNativeAdData.NativeADMediaListener nativeADMediaListener;

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public FLToBidNativeAd(NativeAd nativeAd, WMCustomNativeAdapter nativeAdapter, Context mContext) {
        nativeAdData = this;
        this.nativeAd = nativeAd;
        this.nativeAdapter = nativeAdapter;
        this.context = mContext;
        this.material = nativeAd.getAdMaterial();

        // Fields are still null during construction, so this always builds a fresh NativeAdView
        // from the given context.
        if (nativeAdView == null) {
            nativeAdView = new NativeAdView(mContext);
        }
    }

    @Override
    public int getInteractionType() {
        // Returns 1 when the material reports a native app ad, and 2 otherwise, including when
        // there is no material.
        if (material != null) {
            if (material.isNativeAppAd()) {
                return 1;
            }
        }
        return 2;
    }

    @Override
    public int getAdPatternType() {
        // Maps the material ad type 1→1, 2→3 and 3→4; any other type, or a null material, gives 0.
        // connectAdToView passes this value to the render's createView.
        if (material != null) {
            switch (material.getAdType()) {
                case 1:
                    return 1;
                case 2:
                    return 3;
                case 3:
                    return 4;
            }
        }
        return 0;
    }

    @Override
    public View getExpressAdView() {
        // Express ads return the shared container; non-express ads return the material's raw media
        // view, or null when there is no material.
        if (isExpressAd()) {
            return nativeAdView;
        } else {
            if (material != null) {
                return material.getAdMediaView();
            }
        }
        return null;
    }

    public void render() {
        // prepare() needs an Activity, so a non-Activity context is swapped for the current top
        // activity. If that is still not an Activity, the else branch reports a load failure with
        // code -1 and nothing is rendered.
        if (!(this.context instanceof Activity)) {
            this.context = DeviceUtil.getTopActivity();
        }
        if (nativeAd != null && context instanceof Activity) {
            nativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdImpressed(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADExposed(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdShow(nativeAdData);
                    }
                }

                @Override
                public void onAdClicked(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADClicked(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdClick(nativeAdData);
                    }
                }

                @Override
                public void onAdClose(NativeAdView view) {
                    // A close event is reported as a dislike selection with index 0, an empty
                    // reason and true, and only when an adapter is also present.
                    if (dislikeInteractionCallback != null && nativeAdapter != null) {
                        dislikeInteractionCallback.onSelected(0, "", true);
                    }
                }

                @Override
                public void onAdVideoStart(NativeAdView view) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onAdVideoEnd(NativeAdView view) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onAdVideoProgress(NativeAdView view, long progress) {

                }

                @Override
                public void onAdFailed(NativeAdView view, FLError error) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADError(nativeAdapter.getAdInFo(), WindMillError.ERROR_AD_NO_FILL);
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }
                }
            });

            if (nativeAdView == null) {
                nativeAdView = new NativeAdView(context);
            }
            // Clearing the container first keeps a repeated render from stacking a second copy of
            // the media view.
            if (nativeAdView != null && material != null && material.getAdMediaView() != null) {
                nativeAdView.removeAllViews();
                nativeAdView.addView(material.getAdMediaView(), ViewHelper.getWrapParent());
            }

            // Null is passed as the custom view because on this path the container itself, holding
            // the media view, is the whole layout.
            nativeAd.renderAdContainer(nativeAdView, null);

            NativePrepareInfo info = new NativePrepareInfo();
            // Only the activity is set here, with no click or close views, unlike
            // bindViewForInteraction.
            info.setActivity((Activity) context);
            nativeAd.prepare(info);

            if (nativeAdListener != null && nativeAdapter != null) {
                // The size is read straight after prepare, so it can be 0 by 0 if the container
                // has not yet been laid out.
                nativeAdListener.onADRenderSuccess(nativeAdapter.getAdInFo(), nativeAdView, nativeAdView.getWidth(), nativeAdView.getHeight());
            }
        } else {
            if (nativeAdapter != null) {
                nativeAdapter.callLoadFail(new WMAdapterError(-1, "context not activity"));
            }

        }
    }

    @Override
    public boolean isExpressAd() {
        // Returns false once destroy() has cleared the NativeAd.
        if (nativeAd != null) {
            return nativeAd.isNativeExpress();
        }
        return false;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public String getCTAText() {
        if (material != null) {
            return material.getCallToAction();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (material != null) {
            return material.getTitle();
        }
        return null;
    }

    @Override
    public String getDesc() {
        if (material != null) {
            return material.getDescription();
        }
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        if (material != null) {
            return material.getAdLogo();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (material != null) {
            return material.getIconUrl();
        }
        return null;
    }

    @Override
    public int getNetworkId() {
        // Returns the adapter's channel id, or 0 without an adapter.
        if (nativeAdapter != null) {
            return nativeAdapter.getChannelId();
        }
        return 0;
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {
        // The activity is stored even when the null checks below skip the rest of the method.
        activityWeakReference = new WeakReference<>(activity);

        if (nativeAd != null && wmNativeAdContainer != null
                && wmNativeAdRender != null) {
            // Both views are detached from any old parent first, because Android's addView throws
            // if a child already has a parent; this lets the method run again for a new container.
            ViewHelper.removeParent(nativeAdView);
            View adView = wmNativeAdRender.createView(activity, getAdPatternType());
            ViewHelper.removeParent(adView);

            // The caller-built view is nested inside the shared container, and the container goes
            // into the mediation container. The NativeAd renders into it next, and finally the
            // caller's render fills adView from this object's getters.
            if (nativeAdView != null) {
                nativeAdView.removeAllViews();
                nativeAdView.addView(adView, ViewHelper.getWrapParent());
            }
            wmNativeAdContainer.addView(nativeAdView, ViewHelper.getWrapParent());
            nativeAd.renderAdContainer(nativeAdView, adView);
            wmNativeAdRender.renderAdView(adView, this);
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View closeView) {
        if (nativeAd != null) {
            // Installs the same event forwarding as render(), replacing any listener set there.
            nativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdImpressed(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADExposed(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdShow(nativeAdData);
                    }
                }

                @Override
                public void onAdClicked(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADClicked(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdClick(nativeAdData);
                    }
                }

                @Override
                public void onAdClose(NativeAdView view) {
                    if (dislikeInteractionCallback != null && nativeAdapter != null) {
                        dislikeInteractionCallback.onSelected(0, "", true);
                    }
                }

                @Override
                public void onAdVideoStart(NativeAdView view) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onAdVideoEnd(NativeAdView view) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onAdVideoProgress(NativeAdView view, long progress) {

                }

                @Override
                public void onAdFailed(NativeAdView view, FLError error) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADError(nativeAdapter.getAdInFo(), WindMillError.ERROR_AD_NO_FILL);
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }
                }
            });
            NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
            // The activity comes from the earlier connectAdToView call.
            nativePrepareInfo.setActivity(activityWeakReference.get());
            nativePrepareInfo.setCloseView(closeView);
            // Click views come first and creative views follow, with null lists skipped. For
            // example, two click views and one creative view give an array of three clickable
            // views.
            List<View> allClickViews = new ArrayList<>();
            if (clickViews != null) {
                allClickViews.addAll(clickViews);
            }
            if (creativeViews != null) {
                allClickViews.addAll(creativeViews);
            }
            nativePrepareInfo.setClickView(allClickViews.toArray(new View[0]));
            nativeAd.prepare(nativePrepareInfo);
        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int i) {
        // Loads URL j into image view j for the shorter of the two lists. For example, three image
        // views and two URLs load two images and leave the third view untouched.
        if (material != null) {
            if (list != null && !list.isEmpty()) {
                if (material.getImageUrlList() != null) {
                    int size = Math.min(list.size(), material.getImageUrlList().size());
                    for (int j = 0; j < size; j ++) {
                        FLImageLoader.getInstance(context).loadImage(list.get(j), material.getImageUrlList().get(j));
                    }
                }
            }
        }
    }

    @Override
    public List<String> getImageUrlList() {
        if (material != null) {
            return material.getImageUrlList();
        }
        return null;
    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        // The media view is attached only when it has no parent, so if render() already placed it
        // in the container, the given group is left as it is. Otherwise the group is cleared and
        // the view fills it.
        if (viewGroup != null) {
            if (material != null) {
                View view = material.getAdMediaView();
                if (view != null) {
                    if (view.getParent() == null) {
                        viewGroup.removeAllViews();
                        viewGroup.addView(view, ViewHelper.getMatchParent());
                    }
                }
            }
        }
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, WMNativeAdData.DislikeInteractionCallback dislikeInteractionCallback) {
        // A null argument is ignored and the previously stored callback is kept; the same rule
        // holds for the two listener setters below.
        if (dislikeInteractionCallback != null) {
            this.dislikeInteractionCallback = dislikeInteractionCallback;
        }
    }

    @Override
    public void setInteractionListener(WMNativeAdData.NativeAdInteractionListener nativeAdListener) {
        if (nativeAdListener != null) {
            this.nativeAdListener = nativeAdListener;
        }
    }

    @Override
    public void setMediaListener(WMNativeAdData.NativeADMediaListener nativeADMediaListener) {
        if (nativeADMediaListener != null) {
            this.nativeADMediaListener = nativeADMediaListener;
        }
    }

    @Override
    public void setDownloadListener(WMNativeAdData.AppDownloadListener appDownloadListener) {

    }

    @Override
    public void destroy() {
        // Only the NativeAd is released and cleared; the material and container stay, so material
        // getters still return values after destroy.
        if (nativeAd != null) {
            nativeAd.release();
            nativeAd = null;
        }
    }
}
