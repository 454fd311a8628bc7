/*
 * Wraps one DM feed ad as a native ad object for the mediation framework, either as a template ad
 * that renders its own view or as a self-rendered ad whose material is exposed field by field. The
 * constructor chosen fixes the mode: isTemplate with templateAd, or nativeAd with the feedMaterial
 * taken from it at construction. The framework sets an interaction listener, then either calls
 * render() to get the template view, or calls connectAdToView and bindViewForInteraction to build
 * and wire a self-rendered layout. Exposure and click events flow back through that listener and
 * the adapter, and destroy() releases whichever DM object is held.
 */
package com.bririvan.sdk.adapter.sigmob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.List;

/**
 * des: sigmob自渲染适配器
 */
public class NativeAdData extends WMNativeAdData {

    /**
     * Alias of this for use inside anonymous listener classes, where this would mean the listener.
     * The wrapper itself is what gets passed to the adapter and the render callback.
     */
    public NativeAdData selfRef = this;
    public DMTemplateAd templateAd;
    public DMFeedMaterial feedMaterial;        // 自渲染广告信息对象
    public DMNativeAd nativeAd;                // 自渲染请求对象，通过该对象获取自渲染广告信息对象
    public WMCustomNativeAdapter adapter;
    /**
     * Set by the constructor and not changed by this class. It decides whether render(), the
     * dislike callback and getOriginNativeAdData use templateAd, and it makes getInteractionType
     * return 0.
     */
    public boolean isTemplate;                 // 是否为模板广告
    /**
     * Only a non-null value is stored. Until it is set, setAdShow, setAdClick, render and the
     * self-rendered exposure and click callbacks send nothing to a listener.
     */
    public NativeAdInteractionListener interactionListener;


    /**
     * Template constructor: feedMaterial stays null, so every material getter falls back to its
     * empty value.
     */
    public NativeAdData(WMCustomNativeAdapter adapter, DMTemplateAd adObject,boolean isTemplay) {
        this.adapter = adapter;
        this.templateAd = adObject;
        this.isTemplate = isTemplay;
    }

    public NativeAdData(WMCustomNativeAdapter adapter, DMNativeAd adObject,boolean isTemplay) {
        this.adapter = adapter;
        this.nativeAd = adObject;
        this.isTemplate = isTemplay;
        // The material is read once here and cached. nativeAd must be non-null, or this line
        // throws NullPointerException.
        this.feedMaterial = nativeAd.getNativeResponse();
    }


    @Override
    public View getExpressAdView() {
        // Returns the template view whenever a template ad is held, without the isReady check that
        // render() makes.
        if(templateAd !=null){
            return templateAd.getTemplateView();
        }
        return null;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void render() {

        try{
            AdLogger.forceInfo("Sigmob-信息流->render()接口被调用");
            // Only the template path does anything here. For self-rendered ads the layout is built
            // in connectAdToView, so render() has no effect.
            if(isTemplate && templateAd !=null){
                AdLogger.forceInfo("Sigmob-信息流->render()接口被调用,模版广告是否渲染成功 : "+templateAd.isReady());
                if(templateAd.isReady()){
                    if(adapter !=null && interactionListener !=null){
                        View templateView = templateAd.getTemplateView();
                        if(templateView !=null){
                            // Width and height are read inside the posted task rather than now, so
                            // they reflect the view at the time the handler runs. A view not yet
                            // laid out reports 0 by 0.
                            SdkEnvironment.getHandler().post(()->{
                                float w = templateView.getWidth();
                                float h = templateView.getHeight();
                                AdLogger.forceInfo("Sigmob-信息流->模版渲染view的width= "+w+" ,height= "+h);
                                interactionListener.onADRenderSuccess(adapter.getAdInFo(selfRef),templateView, w,h);
                            });
                        }
                    }else {
                        AdLogger.forceInfo("Sigmob-信息流->模版渲染成功回调失败,对象为空");
                    }
                }
            }
        }catch (Throwable e){
            AdLogger.forceError("Sigmob-信息流->NativeAdData->render() 异常 : "+e);
        }
    }

    @Override
    public boolean isExpressAd() {
        AdLogger.info("Sigmob-信息流->isExpressAd()接口被调用 : "+isTemplate);
        return isTemplate;
    }

    @Override
    public int getInteractionType() {
        // Maps the DM action type to the framework value: 1 becomes 2, 2 becomes 1, and anything
        // else becomes 0. Template ads and ads without material always give 0, so an action type
        // of 1 on a self-rendered ad returns 2.
        if(!isTemplate && feedMaterial !=null){
            int interactionType = feedMaterial.getAdActionType();
            switch (interactionType){
                case 1:
                    return 2;
                case 2:
                    return 1;
                default:
                    return 0;
            }

        }
        return 0;
    }

    @Override
    public int getNetworkId() {
        if(adapter !=null){
            return adapter.getChannelId();
        }
        return 0;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener adInteractionListener) {
        AdLogger.info("Sigmob-信息流->setInteractionListener()接口被调用");
        // A null argument is ignored, so a listener already set is kept rather than cleared.
        if(adInteractionListener !=null){
            this.interactionListener = adInteractionListener;
        }
    }

    @Override
    public void setAdShow() {
        // Manual exposure report. It only forwards to the listener and does not call
        // adapter.callNativeAdShow as the self-rendered exposure callback does.
        if(adapter !=null && interactionListener !=null){
            interactionListener.onADExposed(adapter.getAdInFo(selfRef));
        }
    }

    @Override
    public void setAdClick() {
        if(adapter !=null && interactionListener !=null){
            interactionListener.onADClicked(adapter.getAdInFo(selfRef));
        }
    }

    @Override
    public void setMediaListener(NativeADMediaListener adMediaListener) {
    }

    @Override
    public void setDislikeInteractionCallback(Activity context, DislikeInteractionCallback callback) {
        try{
            // Only template ads get a dislike listener. For self-rendered ads the callback is
            // never registered and so never fires.
            if(isTemplate && templateAd !=null){
                templateAd.setDislikeAdListener(new DMTemplateAd.DislikeAdListener() {
                    @Override
                    public void onShow() {
                        if(callback !=null){
                            callback.onShow();
                        }
                    }

                    @Override
                    public void onItemClick(int i, String s) {
                        // templateAd is read through the static accessor at selection time, so if
                        // destroy() has nulled it the item click does nothing. Otherwise the view
                        // is detached from its parent before onSelected reports the choice.
                        if(getTemplateAd(NativeAdData.this) !=null){
                            View templateView = getTemplateAd(NativeAdData.this).getTemplateView();
                            if(templateView !=null){
                                CommonUtils.removeFromParent(templateView);
                                if(callback !=null){
                                    callback.onSelected(i,s,true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onClose() {
                        if(callback !=null){
                            callback.onCancel();
                        }
                    }
                });
            }
        }catch (Throwable e){
            AdLogger.error("Sigmob-信息流->NativeAdData->setDislikeInteractionCallback() 异常 : "+e);
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {
    }

    @Override
    public void destroy() {
        // Releases whichever DM object is held and nulls it, so later render or
        // getOriginNativeAdData calls find nothing to use. feedMaterial is not cleared, so the
        // text getters still return the cached material.
        if(nativeAd !=null){
            nativeAd.destroy();
            nativeAd = null;
        }

        if(templateAd !=null){
            templateAd.destroy();
            templateAd = null;
        }
    }

    @Override
    public AppInfo getAppInfo() {
        if (feedMaterial != null) {
            // Each getter reads feedMaterial at call time through the static accessor rather than
            // capturing values now. Permission info and its URL both return getAppPermissionUrl.
            AppInfo appInfo = new AppInfo() {
                @Override
                public String getAppName() {
                    return getFeedMaterial(NativeAdData.this).getAppName();
                }

                @Override
                public String getAppVersion() {
                    return getFeedMaterial(NativeAdData.this).getAppVersion();
                }

                @Override
                public long getAppPackageSize() {
                    return getFeedMaterial(NativeAdData.this).getAppSize();
                }

                @Override
                public String getAppPackageName() {
                    return getFeedMaterial(NativeAdData.this).getAppPackageName();
                }

                @Override
                public String getDeveloperName() {
                    return getFeedMaterial(NativeAdData.this).getAppDeveloper();
                }

                @Override
                public String getPrivacyUrl() {
                    return getFeedMaterial(NativeAdData.this).getAppPrivacyUrl();
                }

                @Override
                public String getPermissionInfo() {
                    return getFeedMaterial(NativeAdData.this).getAppPermissionUrl();
                }

                @Override
                public String getPermissionInfoUrl() {
                    return getFeedMaterial(NativeAdData.this).getAppPermissionUrl();
                }

                @Override
                public String getFunctionDescUrl() {
                    return getFeedMaterial(NativeAdData.this).getAppIntroductionUrl();
                }
            };

            return appInfo;
        } else {
            // Template ads have no material, so they get the framework default.
            return super.getAppInfo();
        }
    }

    @Override
    public String getCTAText() {
        // This and the text getters below return an empty string, never null, when no material is
        // cached, as with template ads.
        if (feedMaterial != null) {
            return feedMaterial.getAdWords();
        } else {
            return "";
        }
    }

    @Override
    public String getTitle() {
        if (feedMaterial != null) {
            return feedMaterial.getTitle();
        } else {
            return "";
        }
    }

    @Override
    public String getDesc() {
        if (feedMaterial != null) {
            return feedMaterial.getDesc();
        } else {
            return "";
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getIconUrl() {
        if (feedMaterial != null) {
            return feedMaterial.getAdLogoUrl();
        } else {
            return "";
        }
    }

    @Override
    public int getAdPatternType() {
        if (feedMaterial != null) {
            // Translates the DM material type: 2 becomes 1, 4 stays 4, and any other value becomes
            // 0. The result is also what connectAdToView passes to createView to pick a layout, so
            // a material type of 2 yields pattern 1.
            int materialType = feedMaterial.getMaterialType();
            if (materialType == 2) {
                return 1;
            } else if (materialType == 4) {
                return 4;
            } else {
                return 0;
            }
        } else {
            AdLogger.error("Sigmob-信息流->获取广告类型失败,广告信息对象为空");
            return 0;
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup videoViewContainer) {

    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageList, int i) {

    }

    @Override
    public void connectAdToView(Activity context, WMNativeAdContainer container, WMNativeAdRender nativeAdRender) {
        // Without a renderer nothing is built and the container is left untouched.
        if (nativeAdRender != null) {
            try {
                // The renderer inflates a layout for the pattern type and fills it from this
                // object's getters before the view is attached.
                View inflateView = nativeAdRender.createView(context,getAdPatternType());
                nativeAdRender.renderAdView(inflateView, selfRef);
                if (container != null) {
                    // Existing children are removed first, so the container holds only this ad,
                    // sized to full width and its content height.
                    container.removeAllViews();
                    container.addView(inflateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } catch (Throwable e) {
                AdLogger.error("Sigmob-信息流->NativeAdData->connectAdToView()异常 : " + e);
            }
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View nativeAdView, List<View> clickViews, List<View> creativeViewList, View dislikeView) {
        try {
            // 自渲染
            if (nativeAd != null) {
                // Only self-rendered ads register views here. Of the arguments, only nativeAdView
                // and clickViews reach the DM SDK; creativeViewList and dislikeView are not passed
                // on.
                nativeAd.registerNativeAdInteraction(context, nativeAdView, clickViews, new DMNativeAd.NativeAdListener() {
                    @Override
                    public void onAdShow() {
                        AdLogger.forceInfo("Sigmob-信息流->自渲染曝光");
                        // Exposure goes to the listener first, then to the adapter. Both steps
                        // need a non-null adapter, and the listener call is also skipped if no
                        // listener was set.
                        if (adapter !=null) {
                            if (interactionListener != null) {
                                interactionListener.onADExposed(adapter.getAdInFo(selfRef));
                            }
                            adapter.callNativeAdShow(selfRef);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        AdLogger.forceInfo("Sigmob-信息流->自渲染被点击");
                        // Clicks follow the same order and conditions as exposure.
                        if (adapter != null) {
                            if (interactionListener != null) {
                                interactionListener.onADClicked(adapter.getAdInFo(selfRef));
                            }
                            adapter.callNativeAdClick(selfRef);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            AdLogger.error("Sigmob-信息流->NativeAdData->bindViewForInteraction() 异常 : " + e);
        }
    }

    @Override
    public List<String> getImageUrlList() {
        if (nativeAd != null) {
            // Unlike getImageList, this asks nativeAd for its material again instead of using the
            // cached feedMaterial. It returns an empty list, never null, when anything is missing.
            DMFeedMaterial nativeResponse = nativeAd.getNativeResponse();
            if (nativeResponse != null) {
                List<String> urlList = nativeResponse.getImgUrlList();
                if (urlList == null) {
                    return new ArrayList<>();
                } else {
                    return urlList;
                }
            } else {
                return new ArrayList<>();
            }
        }

        return new ArrayList<>();
    }

    @Override
    public List<WMImage> getImageList() {
        try {
            if (feedMaterial != null) {
                // Only the first URL is wrapped, with width and height reported as 0 and the image
                // always marked valid. Missing material, a missing list or an empty first URL
                // returns null rather than an empty list, and so does any exception.
                List<String> urlList = feedMaterial.getImgUrlList();
                if (urlList != null && urlList.size() > 0) {
                    String imgUrl = urlList.get(0);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        WMImage wmImage = new WMImage() {
                            @Override
                            public int getHeight() {
                                return 0;
                            }

                            @Override
                            public int getWidth() {
                                return 0;
                            }

                            @Override
                            public String getImageUrl() {
                                return imgUrl;
                            }

                            @Override
                            public boolean isValid() {
                                return true;
                            }
                        };
                        ArrayList<WMImage> imgList = new ArrayList<>();
                        imgList.add(wmImage);
                        return imgList;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Throwable e) {
            AdLogger.error("Sigmob-信息流->NativeAdData->getImageList() 异常 : "+e);
            return null;
        }
    }

    /**
     * 获取原始广告
     *
     * @return 原始广告信息
     */
    @Override
    public Object getOriginNativeAdData() {
        // In template mode with no templateAd, the self-rendered branch is not tried. The call
        // logs an error and falls through to the superclass value.
        if(isTemplate){
            if(templateAd !=null){
                DMAdInfo dmAdInfo = templateAd.getDMAdInfo();
                AdLogger.forceInfo("Sigmob-信息流->模板信息流返回自定义广告素材: "+dmAdInfo);
                return dmAdInfo;
            }
        }else if(nativeAd !=null){
            DMAdInfo dmAdInfo = nativeAd.getDMAdInfo();
            AdLogger.forceInfo("Sigmob-信息流->自渲染信息流返回自定义广告素材: "+dmAdInfo);
            return dmAdInfo;
        }
        AdLogger.forceError("Sigmob-信息流->信息流返回自定义广告素材失败");
        return super.getOriginNativeAdData();
    }


    /**
     * These static accessors let the anonymous listener classes reach this object's fields. They
     * read each field at call time, so they see later changes such as destroy() nulling
     * templateAd.
     */
    public static DMTemplateAd getTemplateAd(NativeAdData nativeAdData) {
        return nativeAdData.templateAd;
    }

    public static DMFeedMaterial getFeedMaterial(NativeAdData nativeAdData) {
        return nativeAdData.feedMaterial;
    }

    public static WMCustomNativeAdapter getAdapter(NativeAdData nativeAdData) {
        return nativeAdData.adapter;
    }

    public static NativeAdInteractionListener getInteractionListener(NativeAdData nativeAdData) {
        return nativeAdData.interactionListener;
    }
    public static NativeAdData getSelf(NativeAdData nativeAdData) {
        return nativeAdData.selfRef;
    }
}
