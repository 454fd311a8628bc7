/*
 * Wraps an ad from DMAdSdk as a CustomNativeAd, either as a ready-made template view
 * (DMTemplateAd) or as a native ad whose material (DMFeedMaterial) supplies text, images, icon,
 * source and app details. Each getter reads feedMaterial when it is present and otherwise falls
 * back to the base class, so an instance built from a template ad answers only through
 * getAdMediaView. prepare registers the shown view with the native ad. Impressions and clicks,
 * whether from that registration or from the NativeAdCmcListener callbacks, are forwarded through
 * the base notify methods. destroy releases whichever ad object is held and clears its field.
 */
package com.bririvan.sdk.adapter.cmc;

import android.view.View;

import com.chrematistes.crestgain.core.api.CMCAdAppInfo;
import com.chrematistes.crestgain.nativead.api.CMCNativePrepareInfo;
import com.chrematistes.crestgain.nativead.unitgroup.api.CustomNativeAd;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.AdLogger;

import java.util.List;

/**
 * 信息流自渲染实例
 */
public class NativeAdCmc extends CustomNativeAd implements NativeAdCmcListener {

    /**
     * Set only by the template constructor; when non-null, getAdMediaView returns its template
     * view instead of the base media view.
     */
    public DMTemplateAd templateAd;//自渲染的template对象

    /**
     * Set only by the native constructor; prepare registers interaction on it and destroy releases
     * it.
     */
    public DMNativeAd nativeAd;//自渲染的对象

    /**
     * Taken from nativeAd at construction. It is null for template instances or when the ad
     * returns no material, and then every getter falls back to the base class.
     */
    public DMFeedMaterial feedMaterial;//自渲染素材信息

    /**
     * Stored as given by either constructor and only reported through isNativeExpress; the getters
     * branch on templateAd and feedMaterial, not on this flag.
     */
    public boolean expressRender = true;// 是否模版渲染

    /**
     * 模版自渲染广告信息流
     *
     * @param adMaterial  模版广告
     * @param expressRender 是否模版渲染
     */
    public NativeAdCmc(DMTemplateAd adMaterial, boolean expressRender) {
        this.templateAd = adMaterial;
        this.expressRender = expressRender;
    }

    /**
     * 非模版自渲染广告信息流
     *
     * @param nativeAd      广告
     * @param expressRender 是否模版渲染
     */
    public NativeAdCmc(DMNativeAd nativeAd, boolean expressRender) {
        // Any exception here, including one from a null nativeAd argument, is logged and
        // swallowed, so the object can be left with only some fields set.
        try {
            this.nativeAd = nativeAd;
            this.expressRender = expressRender;
            this.feedMaterial = nativeAd.getNativeResponse();
            if (feedMaterial != null) {
                int materialType = feedMaterial.getMaterialType();
                // Material type 2 fills the base image list and sets source type "2"; type 4 sets
                // the video URL and source type "1"; any other type leaves both untouched.
                if (materialType == 2) {
                    mAdSourceType = "2";//2:picture
                    setImageUrlList(feedMaterial.getImgUrlList());
                } else if (materialType == 4) {
                    mAdSourceType = "1";//1:video
                    setVideoUrl(feedMaterial.getVideoUrl());
                }
            }
        } catch (Throwable e) {
            AdLogger.error("TopOn-CMC-自渲染初始化异常: " + e);
        }
    }

    public boolean isNativeExpress() {
        AdLogger.info("CMC信息流广告是否模版渲染,isTemplateAd = " + expressRender);
        return expressRender;
    }

    @Override
    public View getAdMediaView(Object... initData) {
        if (templateAd != null) {
            return templateAd.getTemplateView();
        }
        return super.getAdMediaView(initData);
    }

    @Override
    public String getTitle() {
        if (feedMaterial != null) {
            return feedMaterial.getTitle();
        }
        return super.getTitle();
    }

    @Override
    public String getDescriptionText() {
        if (feedMaterial != null) {
            return feedMaterial.getDesc();
        }
        return super.getDescriptionText();
    }

    @Override
    public String getCallToActionText() {
        if (feedMaterial != null) {
            return feedMaterial.getAdWords();
        }
        return super.getCallToActionText();
    }

    @Override
    public String getMainImageUrl() {
        // Uses the first image URL; a null or empty list falls back to the base value.
        if (feedMaterial != null) {
            List<String> imgList = feedMaterial.getImgUrlList();
            if (imgList != null && imgList.size() > 0) {
                return imgList.get(0);
            }
        }
        return super.getMainImageUrl();
    }

    @Override
    public String getIconImageUrl() {
        if (feedMaterial != null) {
            return feedMaterial.getAdLogoUrl();
        }
        return super.getIconImageUrl();
    }

    @Override
    public String getAdFrom() {
        if (feedMaterial != null) {
            return feedMaterial.getAdSource();
        }
        return super.getAdFrom();
    }

    @Override
    public void prepare(View view, CMCNativePrepareInfo nativePrepareInfo) {
        // The base prepare runs first. Interaction is registered only for native instances with a
        // non-null view, and a null prepare info passes a null click list.
        super.prepare(view, nativePrepareInfo);

        //注册广告可交互的view
        if (nativeAd != null && view != null) {
            List<View> clickViewList = nativePrepareInfo != null ? nativePrepareInfo.getClickViewList() : null;
            nativeAd.registerNativeAdInteraction(view.getContext(), view, clickViewList, new DMNativeAd.NativeAdListener() {
                @Override
                public void onAdShow() {
                    AdLogger.info("CMC自渲染信息流曝光");
                    notifyAdImpression();
                }

                @Override
                public void onAdClick() {
                    AdLogger.info("CMC自渲染信息被点击");
                    notifyAdClicked();
                }
            });
        }
    }

    @Override
    public CMCAdAppInfo getAdAppInfo() {
        if (feedMaterial != null) {
            // Builds a new object on every call whose methods read feedMaterial at access time;
            // the download count is always null.
            return new CMCAdAppInfo() {
                public String getPublisher() {
                    return feedMaterial.getAppDeveloper();
                }

                public String getAppVersion() {
                    return feedMaterial.getAppVersion();
                }

                public String getAppPrivacyUrl() {
                    return feedMaterial.getAppPrivacyUrl();
                }

                public String getAppPermissonUrl() {
                    return feedMaterial.getAppPermissionUrl();
                }

                public String getDownloadCount() {
                    return null;
                }

                public long getAppSize() {
                    return feedMaterial.getAppSize();
                }

                public String getAppName() {
                    return feedMaterial.getAppName();
                }

                public String getAppPackageName() {
                    return feedMaterial.getAppPackageName();
                }
            };
        }
        return super.getAdAppInfo();
    }

    @Override
    public int getNativeAdInteractionType() {
        if (feedMaterial != null) {
            // Remaps the material action type to the returned interaction code: 1 becomes 2, 2
            // becomes 1, and 3 and 4 both become 3. Any other value, or missing material, defers
            // to the base class.
            int actionaType = feedMaterial.getAdActionType();
            switch (actionaType) {
                case 1:
                    return 2;
                case 2:
                    return 1;
                case 3:
                case 4:
                    return 3;
                default:
                    break;
            }
        }
        return super.getNativeAdInteractionType();
    }

    @Override
    public void destroy() {
        // The base cleanup runs first; each ad object is then destroyed and nulled, so a second
        // destroy call skips it.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

    @Override
    public void onAdShow() {
        notifyAdImpression();
    }

    @Override
    public void onAdClick() {
        notifyAdClicked();
    }

    @Override
    public void onAdDislikeClick() {
        notifyAdDislikeClick();
    }
}
