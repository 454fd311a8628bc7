/*
 * Bridges one native ad from the ad SDK's NativeAd class into the bidding layer's
 * EvvitraNativeAdvert. The constructor builds the NativeAd and installs a listener, and loadAd
 * starts the request. When an ad arrives, onAdReceive takes the first NativeAdInfo, reads its bid
 * price, records report material, copies title, description, images and type into an
 * EvvitraNativeAdDataPrivate, and hands the wrapped advert to the load listener. Later exposure,
 * click and close events go to evvitraNativeActionListener and, once registerNativeView has run,
 * also to the stored event listener. nativeAd, nativeAdInfo and evvitraNativeAdvert are shared by
 * every callback, and destroy releases and nulls them.
 */
package com.nordatra.ad.lorvero.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterNative;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeADEventListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdDataPrivate;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdImpMaterialListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.ja.adx.lorvero.ad.NativeAd;
import com.ja.adx.lorvero.ad.bean.NativeAdInfo;
import com.ja.adx.lorvero.ad.listener.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that loads one native ad through the LorveRo NativeAd SDK and wraps it as a
 * EvvitraNativeAdvert for the bidding layer. Every callback catches Throwable and uploads it, so SDK
 * errors never reach the caller.
 */
public class LorveRoNative  extends EvvitraBaseAdAdapterNative {
    /**
     * SDK loader created in the constructor. It stays null if that construction throws, and
     * destroy sets it back to null, which makes loadAd report failure instead of loading.
     */
    private NativeAd nativeAd;
    /**
     * First entry of the last received ad list. getPrice, handleReportMaterialBean, isAdValid and
     * the render and register callbacks all read it and do nothing useful while it is null.
     */
    private NativeAdInfo nativeAdInfo;
    /**
     * Wrapper handed to the load listener on success; renderAD sends the win price through it.
     */
    private EvvitraNativeAdvert evvitraNativeAdvert;
    /**
     * Receives onAdRenderSuccess(null) from renderAD. It is set only through the setter below and
     * is cleared by destroy.
     */
    protected EvvitraBiddingActionListener evvitraBiddingActionListener;
    public void setEvvitraBiddingActionListener( EvvitraBiddingActionListener evvitraBiddingActionListener) {
        this.evvitraBiddingActionListener = evvitraBiddingActionListener;
    }
    /**
     * Null until registerNativeView runs, and null again after destroy; the SDK event callbacks
     * check it before forwarding.
     */
    private EvvitraNativeADEventListener evvitraADEventListener;
    public LorveRoNative(final Context context,final EvvitraAdapterADConfig evvitraAdapterADConfig,
                        final EvvitraBiddingLoadListener evvitraNativeADSourceLoadListener) {
        super(context, evvitraAdapterADConfig, evvitraNativeADSourceLoadListener);
        try {
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("LorveRoNative:slotID="+slotID);
            }
            nativeAd = new NativeAd(context);
            // Mute is on only when the configured video voice is exactly 0; any other value,
            // including a negative one, leaves sound on.
            nativeAd.setMute(evvitraAdapterADConfig.getVideoVoice() == 0);
            // All load results and ad events arrive through this listener. Each callback wraps its
            // body in try/catch, so a failure is uploaded instead of being thrown back into the
            // SDK.
            nativeAd.setListener(new NativeAdListener() {
                @Override
                public void onAdReceive(List<NativeAdInfo> list) {
                    try {
                        // A null or empty list reports neither success nor failure to the load
                        // listener.
                        if (list != null && !list.isEmpty()) {
                            // Only the first ad is used; any further entries in the list are
                            // ignored.
                            nativeAdInfo = list.get(0);
                            if (nativeAdInfo != null) {
                                // price must be set before handleReportMaterialBean runs, because
                                // that method copies the field as text into the report bean.
                                // getPrice yields -1 if the SDK call throws.
                                price = getPrice();
                                handleReportMaterialBean();
                                if (LogEvvitra.isSdkOpenLog){
                                    LogEvvitra.e("LorveRoNative onAdReceive price="+price);
                                }
                                EvvitraNativeAdDataPrivate evvitraNativeAdData = new EvvitraNativeAdDataPrivate();
                                evvitraNativeAdData.setPrice(price);
                                evvitraNativeAdData.setTitle(nativeAdInfo.getTitle());
                                evvitraNativeAdData.setDescription(nativeAdInfo.getDesc());
                                // Prefers the multi-image list. When it is null or empty, a
                                // one-element list holding the single image URL is used instead,
                                // so no list and imageUrl "a" gives ["a"]; that single URL may
                                // itself be null.
                                if (nativeAdInfo.getImageUrls()!=null&&!nativeAdInfo.getImageUrls().isEmpty()){
                                    evvitraNativeAdData.setImgList(nativeAdInfo.getImageUrls());
                                }else {
                                    ArrayList<String> imgList = new ArrayList<>();
                                    imgList.add(nativeAdInfo.getImageUrl());
                                    evvitraNativeAdData.setImgList(imgList);
                                }
                                if (context!=null){
                                    // The cast requires the platform icon resource to be a
                                    // BitmapDrawable. Any other drawable type throws
                                    // ClassCastException, which the outer catch uploads, and then
                                    // no success is reported.
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.lorvero_icon_platform_icon);
                                    evvitraNativeAdData.setLogoBitmap(bitmapDrawable.getBitmap());
                                }
                                evvitraNativeAdData.setAdType("LORVERO");
                                // 4: video, 1: image/text
                                if (nativeAdInfo.isVideo()) {
                                    evvitraNativeAdData.setEvvitraNativeType(4);
                                }else {
                                    evvitraNativeAdData.setEvvitraNativeType(1);
                                }
                                // Title and main image URL are also written into the shared ad
                                // config, alongside the report bean stored there.
                                evvitraAdapterADConfig.setAdTitle(nativeAdInfo.getTitle());
                                evvitraAdapterADConfig.setAdnMaterialUrl(nativeAdInfo.getImageUrl());
                                // The anonymous listener is how the advert's calls reach this
                                // adapter: win and loss notices, rendering and view registration.
                                evvitraNativeAdvert = new EvvitraNativeAdvert(context, evvitraNativeAdData, new EvvitraNativeAdImpMaterialListener() {
                                    @Override
                                    public void notifyWinPrice(double auctionSecondPrice, EvvitraBidderSource evvitraBidderSource) {
                                        if (LogEvvitra.isSdkOpenLog){
                                            LogEvvitra.e("LorveRoNative notifyWinPrice");
                                        }
                                        // Forwards the auction second price and bidder source
                                        // unchanged; nothing happens if no action listener is set.
                                        if (evvitraNativeActionListener != null) {
                                            evvitraNativeActionListener.notifyWinPrice(auctionSecondPrice, evvitraBidderSource);
                                        }
                                    }

                                    @Override
                                    public void onAdRender(Context renderContext, EvvitraNativeAdDataPrivate nativeAdData) {
                                        try {
                                            if (nativeAdInfo!=null){
                                                // A new full-width, wrap-content FrameLayout is
                                                // passed to the SDK, and the view it returns is
                                                // handed to setAdMediaView.
                                                FrameLayout mediaContainer = new FrameLayout(renderContext);
                                                mediaContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                View mediaView = nativeAdInfo.getMediaView(mediaContainer);
                                                setAdMediaView(mediaView);
                                            }
                                            // Render success is reported even when nativeAdInfo is
                                            // null and no media view was set.
                                            if (evvitraNativeActionListener!=null){
                                                evvitraNativeActionListener.onAdRenderSuccess();
                                            }
                                        } catch (Throwable e) {
                                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                        }
                                    }

                                    @Override
                                    public void notifyWinPriceFailure(double price, EvvitraBidderSource evvitraBidderSource, EvvitraLossBiddingReason evvitraLossReason) {
                                        // Forwards the loss price, bidder source and reason
                                        // unchanged to the action listener.
                                        if (evvitraNativeActionListener != null) {
                                            evvitraNativeActionListener.notifyWinPriceFailure(price, evvitraBidderSource, evvitraLossReason);
                                        }
                                    }

                                    @Override
                                    public void registerNativeView(Activity activity, ViewGroup viewGroup, List<View> clickList, List<View> creativeViewList, List<View> closeList, EvvitraNativeADEventListener evvitraADEventListener) {
                                        // The superclass registration runs first and outside the
                                        // try, so an exception it throws is not caught here.
                                        super.registerNativeView(activity, viewGroup, clickList, creativeViewList, closeList, evvitraADEventListener);
                                        try {
                                            // Stores the listener so the onAdExpose, onAdClick and
                                            // onAdClose events can be forwarded to it. Events that
                                            // arrive before registration reach only
                                            // evvitraNativeActionListener.
                                            LorveRoNative.this.evvitraADEventListener = evvitraADEventListener;
                                            // The win notice uses the current getPrice value, -1
                                            // if it cannot be read. The same viewGroup is passed
                                            // as both container and click view, so clickList and
                                            // creativeViewList are not used by this method.
                                            if (nativeAdInfo!=null){
                                                //设置用于信息流竞价的价格
                                                nativeAdInfo.sendWinNotice(getPrice());
                                                // 注册容器、创意点击View并展现广告
                                                nativeAdInfo.registerView(viewGroup, viewGroup);
                                                // closeList is treated as the list of close views;
                                                // null entries are skipped.
                                                if (closeList!=null&&!closeList.isEmpty()){
                                                    for (View view : closeList) {
                                                        if (view!=null){
                                                            //注册用户点击叉所在View
                                                            nativeAdInfo.registerCloseView(view);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Throwable e) {
                                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                        }
                                    }

                                    // Does nothing; the adapter's own destroy releases nativeAd,
                                    // nativeAdInfo and the advert.
                                    @Override
                                    public void destroy() {

                                    }
                                });
                                // Success is reported only after the advert has been built, so the
                                // listener receives a usable object.
                                if (evvitraNativeADSourceLoadListener != null) {
                                    evvitraNativeADSourceLoadListener.onAdLoadSuccess(evvitraNativeAdvert);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdExpose(NativeAdInfo nativeAdInfo) {
                    // The nativeAdInfo parameter hides the field of the same name and is not read
                    // here or in the click and close callbacks.
                    try {
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoNative onAdExpose");
                        }
                        // The action listener is notified first and the registered event listener
                        // second; click and close below keep the same order.
                        if (evvitraNativeActionListener != null) {
                            evvitraNativeActionListener.onExposure();
                        }
                        // This refers to the adapter's field, not a local, so it stays null until
                        // registerNativeView runs.
                        if (evvitraADEventListener!=null){
                            evvitraADEventListener.onExposure();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClick(NativeAdInfo nativeAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoNative onAdClick");
                        }
                        if (evvitraNativeActionListener != null) {
                            evvitraNativeActionListener.onClick();
                        }
                        if (evvitraADEventListener!=null){
                            evvitraADEventListener.onClick();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClose(NativeAdInfo nativeAdInfo) {
                    try {
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoNative onAdClose");
                        }
                        if (evvitraNativeActionListener != null) {
                            evvitraNativeActionListener.onClose();
                        }
                        if (evvitraADEventListener!=null){
                            evvitraADEventListener.onClose();
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onRenderFailed(NativeAdInfo nativeAdInfo, com.ja.adx.lorvero.ad.error.Error error) {
                    try {
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoNative onRenderFailed");
                        }
                        if (evvitraNativeADSourceLoadListener != null) {
                            // A render failure is reported as a load failure with code -1 and the
                            // fixed message onRenderFailed; the SDK error object is not passed on.
                            evvitraNativeADSourceLoadListener.onAdLoadFailure(-1, "onRenderFailed");
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdFailed(com.ja.adx.lorvero.ad.error.Error error) {
                    try {
                        // msg stays empty when error is null. Every failure path here uses code
                        // -1.
                        String msg="";
                        if (error!=null){
                            msg=error.getError();
                        }
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoNative onAdFailed:"+msg);
                        }
                        if (evvitraNativeADSourceLoadListener != null) {
                            evvitraNativeADSourceLoadListener.onAdLoadFailure(-1, msg);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadAd() {
        try {
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("LorveRoNative loadAd");
            }
            // nativeAd is null if the constructor threw or destroy() already ran. In that case no
            // load starts and the load fails.
            if (nativeAd!=null){
                // slotID comes from the base class. The result arrives later through the listener
                // set in the constructor, either onAdReceive or onAdFailed.
                nativeAd.loadAd(slotID);
            } else if (evvitraBiddingListener != null) {
                evvitraBiddingListener.onAdLoadFailure(-1, "native ad is null");
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
    @Override
    public int getPrice() {
        // -1 is returned when no ad is held or the SDK call throws, so before onAdReceive runs
        // getPrice always gives -1.
        int bidPrice=-1;
        if (nativeAdInfo!=null){
            try {
                bidPrice=nativeAdInfo.getBidPrice();
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("LorveRoNative getPrice="+bidPrice);
                }
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
            }
        }
        return bidPrice;
    }

    @Override
    public void destroy() {
        try {
            // Each resource is released and then nulled in turn, so a second call to destroy
            // releases nothing again.
            if (nativeAd!=null){
                nativeAd.release();
                nativeAd=null;
            }
            if (nativeAdInfo!=null){
                nativeAdInfo.release();
                nativeAdInfo=null;
            }
            if (evvitraNativeAdvert!=null){
                evvitraNativeAdvert.destroy();
                evvitraNativeAdvert=null;
            }
            // evvitraNativeActionListener is not cleared here.
            evvitraBiddingActionListener=null;
            evvitraADEventListener=null;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }


    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A fresh bean is returned on every call. It is filled and stored on the config only when
        // an ad is held; otherwise the returned bean is empty and the config keeps whatever bean
        // it had.
        EvvitraReportMaterialBean evvitraReportMaterialBean=new EvvitraReportMaterialBean();
        try {
            if (nativeAdInfo!=null){
                // Uses the price field as last assigned, so a price of 150 becomes "150".
                // onAdReceive calls this method right after it sets price.
                evvitraReportMaterialBean.setS_price(price+"");
                evvitraReportMaterialBean.setTitle(nativeAdInfo.getTitle());
                evvitraReportMaterialBean.setDescripition(nativeAdInfo.getDesc());
                evvitraReportMaterialBean.setImg_url(nativeAdInfo.getImageUrl());
                if (evvitraAdapterADConfig != null) {
                    evvitraAdapterADConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return evvitraReportMaterialBean;
    }

    @Override
    public boolean isAdValid() {
        try {
            // The ad counts as valid only while one is held and the SDK does not report it as
            // overtime. No ad, or an exception, gives false.
            if (nativeAdInfo!=null){
                return !nativeAdInfo.isOvertime();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return false;
    }

    /**
     * Sends the win notice only when an advert exists, but reports render success to the bidding
     * action listener whether or not one does.
     */
    public void renderAD() {
        try {
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("LorveRoNative renderAD");
            }
            if (evvitraNativeAdvert != null) {
                // Sends the adapter's own bid price with OtherReason through the advert. The
                // advert passes it to the impression listener above, which forwards it to
                // evvitraNativeActionListener.
                evvitraNativeAdvert.notifyWinPrice(getPrice(), EvvitraBidderSource.OtherReason);
            }
            if (evvitraBiddingActionListener != null) {
                // Passes null as the render result argument.
                evvitraBiddingActionListener.onAdRenderSuccess(null);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
