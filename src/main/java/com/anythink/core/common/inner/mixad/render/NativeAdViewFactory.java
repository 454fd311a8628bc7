/*
 * Builds and shows the on-screen view for a mixed native ad, using a RenderConfig that is either
 * passed in or assembled from a MixAdRenderRequest. createView reads the ad format and the
 * MixAdSetting from the config, attaches a shake handler, and then returns one of two things. When
 * a custom render supplies a mediation view and shake-to-mediation rendering is off, it returns a
 * self-render view. Otherwise it picks a template, full-screen, half-screen, splash or banner
 * view. show registers event and element listeners and stores the config in MixAdCallbackManager,
 * all keyed by the interaction info's request id, then starts BaseATActivity. Each created view
 * forwards clicks, impressions, closes and video events to the config's MixNativeAdEventListener.
 */
package com.anythink.core.common.inner.mixad.render;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.basead.entity.NativeAdInteractionInfo;
import com.anythink.core.common.base.DeviceUtils2;
import com.anythink.core.common.base.Md5Utils;
import com.anythink.core.common.base.SdkContext;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.inner.error.InnerAdError;
import com.anythink.core.common.inner.event.InnerAdEventInfo;
import com.anythink.core.common.inner.event.InnerAdEventManager;
import com.anythink.core.common.inner.mixad.MixAdCallbackManager;
import com.anythink.core.common.inner.mixad.constant.MixAdClickType;
import com.anythink.core.common.inner.mixad.model.MixAdSetting;
import com.anythink.core.common.inner.mixad.model.NativeAdExtraInfo;
import com.anythink.core.common.inner.mixad.model.NativeAdSource;
import com.anythink.core.common.inner.mixad.render.config.RenderConfig;
import com.anythink.core.common.inner.mixad.shake.NativeAdShakeHandler;
import com.anythink.core.common.inner.ui.BaseATActivity;
import com.anythink.core.common.inner.ui.CloseShadeView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyFullScreenATView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyHalfScreenATView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyNativeTemplateView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartySelfRenderScreenATView;
import com.anythink.core.common.inner.ui.thirdparty.ThirdPartySplashATView;
import com.anythink.core.common.nativead.ViewSize;
import com.anythink.core.common.nativead.ad.NativeMixAd;
import com.anythink.core.common.nativead.render.ClickTrackingEventListener;
import com.anythink.core.common.nativead.render.base.AppCache;
import com.anythink.core.common.nativead.render.base.MixAdView;
import com.anythink.core.common.nativead.render.base.MixNativeAdEventListener;
import com.anythink.core.common.nativead.render.base.NativeAdViewCreator;
import com.anythink.core.common.nativead.request.MixAdRenderRequest;
import com.anythink.core.common.report.SdkReporter;
import com.anythink.core.common.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class NativeAdViewFactory implements NativeAdViewCreator {
    private static final String TAG = NativeAdViewFactory.class.getSimpleName();
    /**
     * Render configuration shared by createView and show. It stays null when the request
     * constructor gets a null request or a non-NativeMixAd ad; createView then returns null and
     * show does nothing.
     */
    private RenderConfig builder;

    /**
     * Uses an already built configuration as is; a null argument makes the factory inert in the
     * same way as an unusable request.
     */
    public NativeAdViewFactory(RenderConfig builder) {
        this.builder = builder;
    }

    /**
     * Builds the configuration from a render request, but only when its ad is a NativeMixAd.
     */
    public NativeAdViewFactory(MixAdRenderRequest nativeAdAssets) {
        if (nativeAdAssets == null) return;
        BaseAd ad = nativeAdAssets.getBaseAd();
        if (ad instanceof NativeMixAd) {
            Context context = nativeAdAssets.getContext();
            ATNativeAdCustomRender customRender = nativeAdAssets.getCustomRender();
            NativeMixAd nativeAd = (NativeMixAd) ad;
            NativeAdSource adSource = new NativeAdSource(nativeAd);
            NativeAdExtraInfo extraInfo = new NativeAdExtraInfo(nativeAd, nativeAdAssets.getScenario(), nativeAdAssets.getRequestId());
            // Copies context, listener, countdown flag and template size from the request, and
            // wraps the ad with its custom render so createView can read both back through the
            // native ad info.
            this.builder = new RenderConfig.Builder().setContext(context).setNativeAdInfo(wrapNativeAd(customRender, ad)).setAdSource(adSource).setExtraInfo(extraInfo).setEventListener(nativeAdAssets.getEventListener()).setDontCountDown(nativeAdAssets.isDontCountDown()).setTemplateWidth(nativeAdAssets.getTemplateWidth()).setTemplateHeight(nativeAdAssets.getTemplateHeight()).build();
        }
    }

    /**
     * Wraps the ad in a MixNativeAdInfo that carries a NativeAdDelegate for the same ad and the
     * caller's custom render, which may be null. createView later reads these back by casting the
     * info to AppCache.
     */
    private static ATNativeAdInfo wrapNativeAd(ATNativeAdCustomRender customRender, BaseAd baseAd) {
        MixNativeAdInfo nativeAdInfo = new MixNativeAdInfo(baseAd);
        nativeAdInfo.setAdDelegate(new NativeAdDelegate(baseAd));
        nativeAdInfo.setCustomRender(customRender);
        return nativeAdInfo;
    }

    @Override
    public final MixAdView createView() {
        // Without a configuration there is nothing to render, so no view is returned.
        if (this.builder == null) {
            return null;
        }
        // stays -1 in the error report until the ad format has been read
        int callbackType = -1;
        try {
            AdRequestInfo requestInfo = this.builder.getRequestInfo();
            OfferInfo<?> slotData = this.builder.getOfferInfo();
            Context context = this.builder.getContext();
            int format = this.builder.getFormat();
            String placementId = this.builder.getPlacementId();
            // A missing context, request info or offer info means no view; format and placement id
            // are not checked.
            if (context == null || requestInfo == null || slotData == null) {
                return null;
            }
            if (context instanceof Activity) {
                WeakReference<Context> reference = new WeakReference<Context>(context);
                context = reference.get();
            }
            // Defaults used when the request setting is not a MixAdSetting: shake-to-mediation
            // rendering on (custom render path skipped), screen mode 1 (format 3 renders full
            // screen) and shake style 2 (no custom view size).
            boolean shakeToMediationRender = true;
            int screenMode = 1;
            int shakeStyle = 2;
            MixAdSetting adInfo = null;
            if (requestInfo.setting instanceof MixAdSetting) {
                adInfo = (MixAdSetting) requestInfo.setting;
                shakeToMediationRender = adInfo.isShakeToMediationRender();
                screenMode = adInfo.getScreenMode();
                shakeStyle = adInfo.getShakeStyle();
            }
            // Recorded before anything else can fail, so an exception after this point is reported
            // with the real format instead of -1.
            callbackType = requestInfo.adFormat;
            ATNativeAdInfo atNativeAdInfo = this.builder.getNativeAdInfo();
            // Assumes the native ad info implements AppCache; if it does not, the
            // ClassCastException is caught below and reported, and null is returned.
            AppCache appCache = (AppCache) atNativeAdInfo;
            BaseAd baseAd = appCache.getBaseAd();
            // The shake handler is created and attached before any view is built. It is created
            // even when adInfo is null and is also used below to size views for shake style 1.
            NativeAdShakeHandler nativeAdShake = new NativeAdShakeHandler(context, baseAd, adInfo);
            appCache.setShakeHandler(nativeAdShake);
            ATNativeAdCustomRender customRender = appCache.getCustomRender();
            // The custom render path runs only when a custom render exists and the setting turned
            // shake-to-mediation rendering off. It falls through to the built-in views if no
            // mediation view can be obtained.
            if (customRender != null && !shakeToMediationRender) {
                // Prefers a mediation view that attachMediationView already stored on the config
                // during show, so the custom render is not asked for a second view.
                View nativeAdView = this.builder.getMediationView();
                if (nativeAdView == null) {
                    nativeAdView = customRender.getMediationViewFromNativeAd(atNativeAdInfo, DeviceUtils2.createRenderExtra(baseAd, appCache.getRenderExtra()));
                }
                if (nativeAdView != null) {
                    ATNativeAdInfo.AdPrepareInfo prepareInfo = appCache.getAdPrepareInfo();
                    ThirdPartySelfRenderScreenATView thirdSelfRenderView = new ThirdPartySelfRenderScreenATView(context, requestInfo, slotData, placementId, callbackType, format, baseAd, nativeAdView, prepareInfo);
                    // Only banner ("2") and splash ("4") self-render views get the event listener
                    // and init here; other formats are returned without either call.
                    if (String.valueOf(callbackType).equals("2") || String.valueOf(callbackType).equals("4")) {
                        thirdSelfRenderView.setMixNativeAdEventListener(this.builder.getEventListener());
                        thirdSelfRenderView.init();
                    }
                    return thirdSelfRenderView;
                }
            }
            ViewSize customSize = null;
            // The numeric ad format is compared as a string from here on, both for sizing and for
            // choosing the view type.
            String formatCode = String.valueOf(callbackType);
            // Shake style 1 asks the shake handler for a view size, using the same base value for
            // width and height. For example, format "3" passes 148 dp for both sides, while format
            // "0" or "1" passes 0 for both.
            if (shakeStyle == 1) {
                int width = getSizeForStyle(context, formatCode);
                int height = getSizeForStyle(context, formatCode);
                customSize = nativeAdShake.getViewSize(width, height, null);
            }
            MixAdView adView = null;
            // Any format code other than 0 to 4 leaves adView null, so null is returned.
            switch (formatCode) {
                case "0":
                    adView = createNativeTemplateView(this.builder, baseAd, context, requestInfo, slotData);
                    break;
                case "1":
                    adView = new ThirdPartyFullScreenATView(context, requestInfo, slotData, placementId, callbackType, format, baseAd, customSize);
                    break;
                case "3":
                    // For format "3", screen mode 1 (also the default without a MixAdSetting)
                    // gives the full-screen view; any other value gives the half-screen view.
                    if (screenMode == 1) {
                        adView = new ThirdPartyFullScreenATView(context, requestInfo, slotData, placementId, callbackType, format, baseAd, customSize);
                    } else {
                        adView = new ThirdPartyHalfScreenATView(context, requestInfo, slotData, placementId, callbackType, format, baseAd, customSize);
                    }
                    break;
                case "4":
                    adView = createSplashView(this.builder, baseAd, context, requestInfo, slotData, customSize);
                    break;
                case "2":
                    adView = createBannerView(this.builder, baseAd, context, requestInfo, slotData);
                    break;
            }
            return adView;
        } catch (Throwable e) {
            SdkReporter.reportError("createView error:" + callbackType, e.getMessage() + ", " + CommonUtils.getStackTraceString(e.getStackTrace()), SdkContext.getInstance().getAppId());
        }

        return null;
    }

    /**
     * Requires a non-null activity, interaction info and configuration; otherwise nothing is
     * registered and no activity starts. The request id on the interaction info is the key for
     * every registration below, so it must be set before this call.
     */
    @Override
    public final void show(Activity activity, NativeAdInteractionInfo nativeAdInteractionExtraInfo, NativeAdViewCreator.ElementListener clickListener) {
        if (activity != null && nativeAdInteractionExtraInfo != null && this.builder != null) {
            // The offer and request info are copied onto the interaction info so the started
            // activity receives them with it.
            nativeAdInteractionExtraInfo.offerInfo = this.builder.getOfferInfo();
            nativeAdInteractionExtraInfo.requestInfo = this.builder.getRequestInfo();
            String adId = nativeAdInteractionExtraInfo.requestId;
            final MixNativeAdEventListener adListener = this.builder.getEventListener();
            // Bridges events from InnerAdEventManager to the config's listener; each callback is a
            // no-op when that listener is null.
            InnerAdEventManager.getInstance().addListener(adId, new InnerAdEventManager.EventListener() {
                @Override
                public final void onAdImpression(InnerAdEventInfo eventInfo) {
                    if (adListener != null) {
                        adListener.onAdImpressed();
                    }
                }

                @Override
                public final void onVideoError(InnerAdError adError) {
                    if (adListener != null) {
                        if (adError != null) {
                            adListener.onVideoError(adError.getCode(), adError.getDesc());
                        } else {
                            // With no error object, empty strings are forwarded as code and
                            // description so the listener is still told about the failure.
                            adListener.onVideoError("", "");
                        }
                    }
                }

                @Override
                public final void onReward() {

                }

                @Override
                public final void onVideoStart() {
                    if (adListener != null) {
                        adListener.onAdVideoStart();
                    }
                }

                @Override
                public final void onAdClose() {
                    // The registration is removed on close before the listener is told, so later
                    // events for this request id are not routed here.
                    InnerAdEventManager.getInstance().removeListener(adId);
                    if (adListener != null) {
                        adListener.onClose();
                    }
                }

                @Override
                public final void onVideoEnd() {
                    if (adListener != null) {
                        adListener.onAdVideoEnd();
                    }
                }

                @Override
                public final void onAdClick(InnerAdEventInfo eventInfo) {
                    // Click area and type are copied onto a tracking listener before onAdClicked,
                    // so they are already set when the click is handled.
                    if (adListener instanceof ClickTrackingEventListener && eventInfo != null) {
                        ((ClickTrackingEventListener) adListener).setClickedArea(eventInfo.clickedArea);
                        ((ClickTrackingEventListener) adListener).setClickType(eventInfo.clickType);
                    }
                    if (adListener != null) {
                        adListener.onAdClicked(null);
                    }
                }

                @Override
                public final void onDeeplinkCallback(boolean success) {
                    if (adListener != null) {
                        adListener.onDeeplinkCallback(success);
                    }
                }
            });
            // The element listener and config are stored under the same request id as the event
            // listener, before the activity starts.
            MixAdCallbackManager.getInstance().putElementListener(adId, clickListener);
            MixAdCallbackManager.getInstance().putRenderConfig(adId, this.builder);
            boolean needAttach = false;
            // When a custom render supplies a mediation view, the view is stored on the config and
            // the interaction info is flagged so the activity uses it.
            if (attachMediationView(this.builder)) {
                needAttach = true;
            }
            if (needAttach) {
                nativeAdInteractionExtraInfo.useMediationView = true;
            }
            BaseATActivity.start(activity, nativeAdInteractionExtraInfo);
        }
    }

    /**
     * Returns the base size in pixels for a format code: 50 dp for banner ("2"), 148 dp for "3"
     * and "4", and 0 for any other code. The dp value is converted with CommonUtils.dip2px.
     */
    private static int getSizeForStyle(Context context, String style) {
        switch (style) {
            case "2":
                return CommonUtils.dip2px(context, 50.0f);
            case "3":
            case "4":
                return CommonUtils.dip2px(context, 148.0f);
            default:
                return 0;
        }
    }

    /**
     * Creates the splash view and replaces the ad's native event listener so impressions, clicks,
     * deeplink results and download confirmations reach the config's listener. The splash close
     * callback forwards onClose, and the countdown flag is taken from the config.
     */
    private MixAdView createSplashView(RenderConfig builder,
                               BaseAd ad,
                               Context context,
                               AdRequestInfo requestInfo,
                               OfferInfo<?>
                                       slotData,
                               ViewSize customSize) {
        if (builder == null) {
            return null;
        }
        // A one-element array lets the anonymous listener change the flag, so the impression is
        // forwarded only the first time.
        final boolean[] isTracked = {false};
        final MixNativeAdEventListener adListener = builder.getEventListener();
        ThirdPartySplashATView thirdPartySplashATView = new ThirdPartySplashATView(context, requestInfo, slotData, new ThirdPartySplashATView.MixedSplashATViewListener() {
            @Override
            public void onSplashAdClose() {
                if (adListener != null) {
                    adListener.onClose();
                }
            }
        }, "", ad, customSize);
        ad.setNativeEventListener(new Md5Utils() {
            @Override
            public final void onAdImpressed() {
                if (isTracked[0]) return;
                isTracked[0] = true;
                if (adListener != null) {
                    adListener.onAdImpressed();
                }
            }

            @Override
            public final void onDeeplinkCallback(boolean success) {
                if (adListener != null) {
                    adListener.onDeeplinkCallback(success);
                }
            }

            @Override
            public final void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo networkConfirmInfo) {
                if (adListener != null) {
                    adListener.onDownloadConfirmCallback(context, view, networkConfirmInfo);
                }
            }

            @Override
            public final void onAdVideoStart() {

            }

            @Override
            public final void onAdClicked(View view) {
                if (adListener != null) {
                    // If the close shade was touched, the click is typed as SHADE_CLICK before
                    // forwarding. The shade is hidden after any ad click, as long as the shade
                    // exists.
                    CloseShadeView shadeView = thirdPartySplashATView.getCloseShadeView();
                    if (shadeView != null) {
                        if (shadeView.isTouch() && adListener instanceof ClickTrackingEventListener) {
                            ((ClickTrackingEventListener) adListener).setClickType(MixAdClickType.SHADE_CLICK);
                        }
                        shadeView.setVisibility(View.GONE);
                    }
                    // The splash click is always forwarded with a null view.
                    adListener.onAdClicked(null);
                }
            }
        });
        thirdPartySplashATView.setDontCountDown(builder.isDontCountDown());
        return thirdPartySplashATView;
    }

    /**
     * Creates the banner view and hooks clicks and closes from the view, plus ad-level events, up
     * to the config's listener.
     */
    private MixAdView createBannerView(RenderConfig aBuilder, BaseAd ad, Context context, AdRequestInfo requestInfo, OfferInfo<?> slotData) {
        if (aBuilder == null) {
            return null;
        }
        final boolean[] isTracked = {false};
        final MixNativeAdEventListener nativeADEventListener = aBuilder.getEventListener();
        // Clicks reported by the banner view itself are forwarded with a null view.
        ThirdPartyBannerATView thirdPartyBannerATView = new ThirdPartyBannerATView(context, ad, requestInfo, slotData, new ThirdPartyBannerATView.ThirdPartyBannerATViewListener() {
            @Override
            public final void onAdClick() {
                if (nativeADEventListener != null) {
                    nativeADEventListener.onAdClicked(null);
                }
            }

            @Override
            public final void onClose() {
                if (nativeADEventListener != null) {
                    nativeADEventListener.onClose();
                }
            }
        });
        // Replaces the ad's native event listener; its impression callback fires once, with the
        // same guard as the splash path.
        ad.setNativeEventListener(new Md5Utils() {
            @Override
            public final void onDeeplinkCallback(boolean success) {
                if (nativeADEventListener != null) {
                    nativeADEventListener.onDeeplinkCallback(success);
                }
            }

            @Override
            public final void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo networkConfirmInfo) {
                if (nativeADEventListener != null) {
                    nativeADEventListener.onDownloadConfirmCallback(context, view, networkConfirmInfo);
                }
            }

            @Override
            public final void onAdVideoStart() {

            }

            @Override
            public final void onAdClicked(View view) {
                if (nativeADEventListener != null) {
                    // Clicks reported by the ad, unlike those from the view callback above, pass
                    // the banner view to the listener.
                    nativeADEventListener.onAdClicked(thirdPartyBannerATView);
                }
            }

            @Override
            public final void onAdImpressed() {
                if (isTracked[0]) return;
                isTracked[0] = true;
                if (nativeADEventListener != null) {
                    nativeADEventListener.onAdImpressed();
                }
            }
        });
        return thirdPartyBannerATView;
    }

    /**
     * Layout starts as match-parent width and wrap-content height. Each side is replaced
     * by the template's media size only when that size is positive. For example, a media width of
     * 0 keeps match-parent width, and a media height of 300 sets the height to 300.
     */
    private MixAdView createNativeTemplateView(RenderConfig aBuilder, BaseAd ad, Context context, AdRequestInfo requestInfo, OfferInfo<?> slotData) {
        if (aBuilder == null) {
            return null;
        }
        final MixNativeAdEventListener nativeAdClickListener = aBuilder.getEventListener();
        // Only onAdClick is forwarded, always with a null view; plain onClick is ignored.
        ThirdPartyNativeTemplateView thirdPartyNativeTemplateView = new ThirdPartyNativeTemplateView(context, slotData, requestInfo, true, new ThirdPartyNativeTemplateView.ThirdPartyClickListener() {
            @Override
            public void onClick(View view, int type) {
            }

            @Override
            public void onAdClick(View view, int type) {
                if (nativeAdClickListener != null) {
                    nativeAdClickListener.onAdClicked(null);
                }
            }
        }, ad);
        // Initialises the template with the configured width and height and the request's native
        // template setting. The media size used for the layout is read afterwards.
        thirdPartyNativeTemplateView.init(aBuilder.getTemplateWidth(), aBuilder.getTemplateHeight(), requestInfo.setting.getNativeTemplateSetting());
        int nativeViewRealWidth = thirdPartyNativeTemplateView.getMediaViewWidth();
        int nativeViewRealHeight = thirdPartyNativeTemplateView.getMediaViewHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (nativeViewRealWidth > 0) {
            layoutParams.width = nativeViewRealWidth;
        }
        if (nativeViewRealHeight > 0) {
            layoutParams.height = nativeViewRealHeight;
        }
        thirdPartyNativeTemplateView.setLayoutParams(layoutParams);
        return thirdPartyNativeTemplateView;
    }

    /**
     * Returns true only when four conditions hold. The setting must be a MixAdSetting with
     * shake-to-mediation rendering off. The native ad info must be an AppCache with a custom
     * render. That render must also return a non-null mediation view. In that case the view is
     * stored on the config, so a later createView reuses it instead of asking the custom render
     * again.
     */
    private static boolean attachMediationView(RenderConfig aBuilder) {
        if (aBuilder == null) return false;
        AdRequestInfo requestInfo = aBuilder.getRequestInfo();
        boolean matchesCondition = false;
        if (requestInfo.setting instanceof MixAdSetting) {
            MixAdSetting splashAdInfo = (MixAdSetting) requestInfo.setting;
            boolean shakeToMediationRender = splashAdInfo.isShakeToMediationRender();
            if (!shakeToMediationRender) {
                ATNativeAdInfo atNativeAdInfo = aBuilder.getNativeAdInfo();
                if (atNativeAdInfo instanceof AppCache) {
                    AppCache appCache = (AppCache) atNativeAdInfo;
                    BaseAd baseAd = appCache.getBaseAd();
                    ATNativeAdCustomRender customRender = appCache.getCustomRender();
                    if (customRender != null) {
                        View nativeAdView = customRender.getMediationViewFromNativeAd(atNativeAdInfo, DeviceUtils2.createRenderExtra(baseAd, appCache.getRenderExtra()));
                        if (nativeAdView != null) {
                            aBuilder.setMediationView(nativeAdView);
                            matchesCondition = true;
                        }
                    }
                }
            }
        }
        return matchesCondition;
    }
}
