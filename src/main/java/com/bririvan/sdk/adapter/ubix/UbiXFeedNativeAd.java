/*
 * Presents one loaded DMNativeAd as a feed ad bean. init stores the ad and server config and
 * installs a material object whose getters read title, texts, images, app download details and
 * media view from the ad's DMFeedMaterial on each call. The other overrides answer bidding, price,
 * readiness and view queries from the two stored fields. register binds the caller's view and
 * click views to the ad and forwards show and click events. Before init, or after onDestroy,
 * nativeAd is null, so the bean reports not ready, price 0, and register binds nothing.
 */
package com.bririvan.sdk.adapter.ubix;

import android.app.Activity;
import android.view.View;

import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.AdLogger;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.bean.UMTFeedExtraInfo;
import com.ubimax.api.bean.UMTFeedMaterial;
import com.ubimax.api.bean.UMTImage;
import com.ubimax.api.bean.UMTVideo;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.feed.api.UMTAbsFeedMaterial;
import com.ubimax.feed.api.UMTCustomFeedAdBean;
import com.ubimax.feed.api.UMTFeedAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * UbiX 自渲染信息流广告内容
 */
public class UbiXFeedNativeAd extends UMTCustomFeedAdBean {

    /**
     * Set by init and cleared by onDestroy; readiness and price depend only on it.
     */
    public DMNativeAd nativeAd;
    public UMTAdnServerConfig serverConfig;

    /**
     * Holds no state; everything arrives through init.
     */
    public UbiXFeedNativeAd() {
    }

    public void init(DMNativeAd nativeAd, UMTAdnServerConfig serverConfig) {
        try {
            // Both fields are stored before the material check, so an ad without material still
            // reports ready and its price, but has no material info.
            this.nativeAd = nativeAd;
            this.serverConfig = serverConfig;
            // A null nativeAd throws here; the catch below only logs it, leaving nativeAd null.
            final DMFeedMaterial material = nativeAd.getNativeResponse();
            if (material == null) {
                AdLogger.error("UbiX-自渲染信息流->广告素材对象为空,初始化失败");
                return;
            }
            // The getters read the captured material each time they are called rather than a
            // snapshot taken here.
            setMaterialInfo(new UMTAbsFeedMaterial() {

                @Override
                public String getTitle() {
                    return material != null ? material.getTitle() : null;
                }

                @Override
                public String getDescription() {
                    return material != null ? material.getDesc() : null;
                }

                @Override
                public String getSource() {
                    return material != null ? material.getAdSource() : null;
                }

                @Override
                public int getInteractionType() {
                    // Action types are renumbered: 1→2, 2→1, 3→3, 4→6, and any other value gives
                    // 0, e.g. an action type of 2 is reported as 1.
                    int interactionType = material.getAdActionType();
                    if (interactionType == 1) {
                        return 2;
                    } else if (interactionType == 2) {
                        return 1;
                    } else if (interactionType == 3) {
                        return 3;
                    } else if (interactionType == 4) {
                        return 6;
                    } else {
                        return 0;
                    }
                }

                @Override
                public boolean isVideo() {
                    // Material type 4 is the only case treated as video; getAdMediaView and
                    // getAdPatternType test the same value.
                    return material != null && material.getMaterialType() == 4;
                }

                @Override
                public UMTFeedMaterial.DownloadAppInfo getDownloadAppInfo() {
                    // A new info object is built on each call, and its fields are read lazily; app
                    // size falls back to 0.
                    return new UMTFeedMaterial.DownloadAppInfo() {
                        @Override
                        public String getAppName() {
                            return material != null ? material.getAppName() : null;
                        }

                        @Override
                        public String getAppVersionName() {
                            return material != null ? material.getAppVersion() : null;
                        }

                        @Override
                        public String getAppPublisher() {
                            return material != null ? material.getAppDeveloper() : null;
                        }

                        @Override
                        public String getPrivacyAgreementUrl() {
                            return material != null ? material.getAppPrivacyUrl() : null;
                        }

                        @Override
                        public String getPermissionUrl() {
                            return material != null ? material.getAppPermissionUrl() : null;
                        }

                        @Override
                        public String getFunctionUrl() {
                            return material != null ? material.getAppIntroductionUrl() : null;
                        }

                        @Override
                        public long getAppSize() {
                            return material != null ? material.getAppSize() : 0L;
                        }
                    };
                }

                @Override
                public View getAdMediaView() {
                    if (material != null) {
                        int mediaType = material.getMaterialType();
                        // Only video material yields a media view; image material returns null and
                        // is exposed through getMainImgInfo and getImageList.
                        if (mediaType == 4) {
                            return material.getVideoView();
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }

                @Override
                public UMTImage getMainImgInfo() {
                    UMTImage image = null;
                    if (material != null) {
                        List<String> imgUrlList = material.getImgUrlList();
                        // Uses the first URL with the material's overall width and height, and
                        // returns null for a null or empty list.
                        if (imgUrlList != null && imgUrlList.size() > 0) {
                            image = new UMTImage(imgUrlList.get(0), material.getWidth(), material.getHeight());
                        }
                    }
                    return image;
                }

                @Override
                public UMTVideo getVideoInfo() {
                    // Video reaches callers only as a view through getAdMediaView.
                    return null;
                }

                @Override
                public UMTImage getIconMaterialInfo() {
                    UMTImage image = null;
                    if (material != null) {
                        // Icon and logo both come from the ad logo URL, since getLogoMaterialInfo
                        // returns this same result.
                        image = new UMTImage(material.getAdLogoUrl());
                    }
                    return image;
                }

                @Override
                public UMTImage getLogoMaterialInfo() {
                    return getIconMaterialInfo();
                }

                @Override
                public String getCTAText() {
                    return material != null ? material.getAdWords() : null;
                }

                @Override
                public int getAdPatternType() {
                    if (material != null) {
                        int materialType = material.getMaterialType();
                        // Pattern mapping: material type 4 gives 1, type 2 gives 11, anything else
                        // 0.
                        if (materialType == 4) {
                            return 1;
                        } else if (materialType == 2) {
                            return 11;
                        } else {
                            return 0;
                        }
                    }
                    return 0;
                }

                @Override
                public List<UMTImage> getImageList() {
                    List<UMTImage> imageList = null;
                    try {
                        if (material != null) {
                            List<String> imgUrlList = material.getImgUrlList();
                            if (imgUrlList != null && imgUrlList.size() > 0) {
                                // Every image gets the same material width and height; the list is
                                // assigned only after the loop, so an exception midway leaves the
                                // result null.
                                List<UMTImage> images = new ArrayList<>();
                                for (String imgUrl : imgUrlList) {
                                    UMTImage image = new UMTImage(imgUrl, material.getWidth(), material.getHeight());
                                    images.add(image);
                                }
                                imageList = images;
                            }
                        }
                    } catch (Throwable e) {
                        AdLogger.error("UbiX-自渲染信息流->设置图片列表异常: " + e);
                    }
                    return imageList;
                }

            });
        } catch (Throwable tr) {
            // Only logged: the bean keeps its stored fields and may lack material info.
            AdLogger.error("UbiX-自渲染信息流->设置自渲染广告内容异常: " + tr);
        }
    }

    @Override
    public boolean isFeedExpress() {
        // false marks the ad as self-rendered, not express.
        return false;
    }

    @Override
    public boolean isClientBidding() {
        boolean result = false;
        if (serverConfig != null) {
            int biddingType = serverConfig.getBiddingType();
            // Only bidding type 1 counts as client bidding; without a server config the parent's
            // default is used.
            if (biddingType == 1) {
                result = true;
            }
        } else {
            AdLogger.error("UbiX-自渲染信息流->是否是客户端竞价判断失败,serverConfig为空");
            result = super.isClientBidding();
        }
        return result;
    }

    @Override
    public long getBiddingPrice() {
        long bidPrice = 0L;
        if (nativeAd != null) {
            // The price is read from the ad whatever the bidding type; it is 0 without an ad.
            bidPrice = nativeAd.getBidPrice();
        } else {
            AdLogger.error("UbiX-自渲染信息流->获取价格失败,广告为空");
        }
        return bidPrice;
    }

    @Override
    public View getNativeMediaView() {
        if (nativeAd != null) {
            DMFeedMaterial material = nativeAd.getNativeResponse();
            if (material != null) {
                // Returns the material's video view without checking the material type, unlike
                // getAdMediaView; the parent's view is used only when the ad or material is
                // missing.
                return material.getVideoView();
            }
        }
        AdLogger.error("UbiX-自渲染信息流->获取广告View失败");
        return super.getNativeMediaView();
    }

    @Override
    public AdnReadyStatus getReadyStatus() {
        return nativeAd != null ? AdnReadyStatus.ADN_READY : AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public void register(Activity context, final UMTFeedAdView adView, final UMTFeedExtraInfo extraInfo) {
        // All three are required; otherwise nothing is bound, no show or click events are
        // forwarded, and the failure is logged.
        if (nativeAd != null && adView != null && extraInfo != null) {
            // Clicks are tracked on the views supplied by extraInfo.getClickViewList.
            nativeAd.registerNativeAdInteraction(context, adView, extraInfo.getClickViewList(), new DMNativeAd.NativeAdListener() {
                @Override
                public void onAdShow() {
                    callAdShow();
                }

                @Override
                public void onAdClick() {
                    callAdClick();
                }
            });
        } else {
            AdLogger.error("UbiX-自渲染信息流->绑定View失败,广告是否为空: " + (nativeAd != null) + ",UbiX 配置是否为空" + (extraInfo != null));
        }
    }

    @Override
    public void onDestroy() {
        // Nulling after destroy makes the bean report not ready and price 0, and repeated calls do
        // nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

}
