/*
 * Adapts a mix-native ad from the FL SDK into a mediation SDK custom native ad. The constructor
 * accepts only an Activity context. For non-express ads it copies the material's title, images,
 * media view and app info into the base class. For both kinds it installs a listener that forwards
 * impression, click, close, video and failure events to the mediation callbacks. Rendering goes
 * through registerView, which wraps the host's container in a NativeAdView, or through render and
 * getExpressView, which build that view lazily from the media view; each path renders, prepares
 * with an Activity and reports success.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeAdAppInfo;
import com.fl.saas.adx.api.mixNative.NativeAdView;
import com.fl.saas.adx.api.mixNative.NativeEventListener;
import com.fl.saas.adx.api.mixNative.NativeMaterial;
import com.fl.saas.adx.api.mixNative.NativePrepareInfo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.fl.saas.adx.util.ViewHelper;

import java.util.List;

public class FLGromoreFeedNativeAd extends MediationCustomNativeAd {

    private static final String TAG = CommConstant.getClassTag("FLGromoreFeedNativeAd", FLGromoreFeedNativeAd.class);
    private NativeAd mNativeAd;
    private Context mContext;
    /**
     * Keeps callAdShow to one call per instance, even if the SDK reports an impression more than
     * once.
     */
    private boolean hasBackDisplay = false;
    /**
     * Stays null for express ads or when the material has no media view, so getVideoView then
     * returns null.
     */
    private FrameLayout mediaView;
    /**
     * Created lazily by registerView or checkExpressView and then reused by every later render,
     * registerView and getExpressView call.
     */
    private NativeAdView expressView;

    public FLGromoreFeedNativeAd(NativeAd nativeAd, Context context) {
        // A null ad or a non-Activity context skips all setup and reports a render failure at
        // once. mNativeAd stays null, so render and registerView later fail too.
        if (nativeAd != null && context instanceof Activity) {
            mNativeAd = nativeAd;
            mContext = context;
            if (mNativeAd.isNativeExpress()) {
                setExpressAd(true);
            } else {
                setExpressAd(false);
                NativeMaterial adMaterial = nativeAd.getAdMaterial();
                if (adMaterial != null) {
                    View adMediaView = adMaterial.getAdMediaView();
                    if (adMediaView != null) {
                        // The material's media view is placed inside a fresh FrameLayout, and
                        // getVideoView hands out that wrapper.
                        mediaView = new FrameLayout(context);
                        mediaView.addView(adMediaView);
                    }
                    setTitle(adMaterial.getTitle());
                    setDescription(adMaterial.getDescription());
                    setImageUrl(adMaterial.getMainImageUrl());
                    // getSize() is dereferenced without a check, so the material must supply a
                    // size here.
                    setImageWidth(adMaterial.getSize().getWidth());
                    setImageHeight(adMaterial.getSize().getHeight());
                    setActionText(adMaterial.getCallToAction());
                    setImageList(adMaterial.getImageUrlList());
                    // 4: app download, 2: browser
                    int interactionType = adMaterial.isNativeAppAd() ? 4 : 2;
                    setInteractionType(interactionType);

                    // Map the material's ad type to the mediation image mode
                    int imageMode = -1;
                    int adType = adMaterial.getAdType();
                    if (adType == 3) {
                        imageMode = 5;
                    } else if (adType == 1) {
                        imageMode = 2;
                    } else if (adType == 2) {
                        imageMode = 4;
                    }
                    setAdImageMode(imageMode);

                    NativeAdAppInfo adAppInfo = adMaterial.getAdAppInfo();
                    if (adAppInfo != null) {
                        MediationNativeAdAppInfo mediationNativeAdAppInfo = getMediationNativeAdAppInfo(adAppInfo);
                        setNativeAdAppInfo(mediationNativeAdAppInfo);
                    }
                }
            }
            // The listener is attached for express and non-express ads alike.
            mNativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdImpressed(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdImpressed");
                    if (!hasBackDisplay) {
                        hasBackDisplay = true;
                        callAdShow();
                    }
                }

                @Override
                public void onAdClicked(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdClicked");
                    callAdClick();
                }

                @Override
                public void onAdClose(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdClose");
                    // A close is reported as a dislike with id -1 and a fixed reason text.
                    callDislikeSelected(-1, "点击关闭");
                }

                @Override
                public void onAdVideoStart(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdVideoStart");
                    callVideoStart();
                }

                @Override
                public void onAdVideoEnd(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdVideoEnd");
                    callVideoCompleted();
                }

                @Override
                public void onAdVideoProgress(NativeAdView nativeAdView, long progress) {
                }

                @Override
                public void onAdFailed(NativeAdView nativeAdView, FLError flError) {
                    LogcatUtil.d(TAG, "onAdFailed");
                    callRenderFail(null, flError.getCode(), flError.getMsg());
                }
            });
        } else {
            callRenderFail(null, -1, "context fail,need activity");
        }
    }

    /**
     * Copies the app-info fields one to one; the publisher becomes the author name and the
     * function URL becomes the description URL.
     */
    private static MediationNativeAdAppInfo getMediationNativeAdAppInfo(NativeAdAppInfo adAppInfo) {
        MediationNativeAdAppInfo mediationNativeAdAppInfo = new MediationNativeAdAppInfo();
        mediationNativeAdAppInfo.setAppName(adAppInfo.getAppName());
        mediationNativeAdAppInfo.setAuthorName(adAppInfo.getPublisher());
        mediationNativeAdAppInfo.setFunctionDescUrl(adAppInfo.getFunctionUrl());
        mediationNativeAdAppInfo.setPermissionsUrl(adAppInfo.getAppPermissionUrl());
        mediationNativeAdAppInfo.setPrivacyAgreement(adAppInfo.getAppPrivacyUrl());
        mediationNativeAdAppInfo.setVersionName(adAppInfo.getAppVersion());
        return mediationNativeAdAppInfo;
    }

    @Override
    public View getVideoView() {
        return mediaView;
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> dislikeViews, MediationViewBinder viewBinder) {
        super.registerView(activity, container, clickViews, creativeViews, dislikeViews, viewBinder);

        // Built once with the Activity passed in, then reused on later registerView calls.
        if (expressView == null) {
            expressView = new NativeAdView(activity);
        }
        if (mNativeAd != null) {
            // Detaches expressView from any earlier parent first, because Android throws
            // IllegalStateException when a view that already has a parent is added again.
            ViewHelper.removeParent(expressView);
            ViewParent parent = container.getParent();
            // Puts expressView where the container was, with the container now inside it. If the
            // container has no ViewGroup parent, the hierarchy is left unchanged and only
            // rendering continues.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(container);
                expressView.addView(container);
                ((ViewGroup) parent).addView(expressView);
            }
            mNativeAd.renderAdContainer(expressView, container);

            NativePrepareInfo prepareInfo = new NativePrepareInfo();
            prepareInfo.setActivity(activity);
            // A null list leaves that view group unset. Click views map to click views and
            // creative views map to CTA views.
            if (clickViews != null) {
                prepareInfo.setClickView(clickViews.toArray(new View[0]));
            }
            if (creativeViews != null) {
                prepareInfo.setCtaView(creativeViews.toArray(new View[0]));
            }
            mNativeAd.prepare(prepareInfo);
            callRenderSuccess(-1, -2);
        } else {
            callRenderFail(null, 111, "render fail");
        }
    }

    private void checkExpressView() {
        if (expressView == null) {
            // Uses the stored context and the material's media view. If the ad or its material is
            // missing, expressView stays null and render reports failure.
            if (mNativeAd != null && mNativeAd.getAdMaterial() != null) {
                expressView = new NativeAdView(mContext);
                expressView.addView(mNativeAd.getAdMaterial().getAdMediaView());
            }
        }
    }

    @Override
    public void render() {
        super.render();
        checkExpressView();
        if (mNativeAd != null && expressView != null) {
            // Unlike registerView, no host container is passed, so the express view renders by
            // itself.
            mNativeAd.renderAdContainer(expressView, null);
            NativePrepareInfo prepareInfo = new NativePrepareInfo();
            // The cast holds because the constructor sets mNativeAd only when mContext is an
            // Activity.
            prepareInfo.setActivity((Activity) mContext);
            mNativeAd.prepare(prepareInfo);
            callRenderSuccess(-1, -2);
        } else {
            callRenderFail(null, 111, "render fail");
        }
    }

    @Override
    public View getExpressView() {
        // Builds the view on demand, so callers can fetch it before render runs.
        checkExpressView();
        return expressView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference after release, so later render and registerView calls take the
        // failure branch; expressView is kept.
        if (mNativeAd != null) {
            mNativeAd.release();
            mNativeAd = null;
        }
    }
}
