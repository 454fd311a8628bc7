/*
 * Adapts the lorvero SplashAd to the Evvitra splash adapter contract. The constructor builds the
 * SDK ad and a listener that forwards its callbacks. Load results (success with a price, or
 * failure) go to evvitraBiddingListener, while exposure, click, close and show results go to
 * evvitraBiddingActionListener. The splashAdInfo and price fields are shared: onAdReceive fills
 * them, and showAd, getPrice, isAdValid and handleReportMaterialBean read them. The expected order
 * is loadAd, then a success callback, then showAd; destroy releases the SDK ad and clears both
 * references.
 */
package com.nordatra.ad.lorvero.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBaseAdAdapterSplash;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.ja.adx.lorvero.ad.SplashAd;
import com.ja.adx.lorvero.ad.bean.SplashAdInfo;
import com.ja.adx.lorvero.ad.listener.SplashAdListener;

/**
 * 开屏广告
 * */
public class LorveRoSplash extends EvvitraBaseAdAdapterSplash {
    /**
     * Null when construction threw or after destroy; in both cases loadAd takes its synchronous
     * failure path instead of calling the SDK.
     */
    private SplashAd splashAd;
    /**
     * Assigned only in onAdReceive and cleared in destroy; every reader treats null as "nothing
     * loaded", so getPrice returns -1, isAdValid returns false and showAd reports
     * OTHER_AD_IS_DESTROY.
     */
    private SplashAdInfo splashAdInfo;
    /**
     * Builds the SplashAd and its listener once. If anything throws here, the error is uploaded
     * and splashAd stays null, so loadAd later reports a load failure.
     */
    public LorveRoSplash(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig, EvvitraBiddingLoadListener evvitraBiddingListener) {
        super(context, evvitraAdapterADConfig, evvitraBiddingListener);
        try {
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("LorveRoSplash:getSlotID="+slotID);
            }
            splashAd = new SplashAd(context);
            splashAd.setListener(new SplashAdListener() {
                @Override
                public void onAdTick(long millisLeft) {
                    if (LogEvvitra.isSdkOpenLog){
                        LogEvvitra.e("LorveRoSplash onAdTick="+millisLeft);
                    }
                }

                @Override
                public void onAdReceive(SplashAdInfo splashAdInfo) {
                    try{
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoSplash onAdReceive");
                        }
                        // Qualified with LorveRoSplash.this because the parameter shadows the
                        // field. It must be stored before getPrice and handleReportMaterialBean
                        // run, since both read the field and would fall back to -1 or an empty
                        // bean.
                        LorveRoSplash.this.splashAdInfo = splashAdInfo;
                        // Caching the bid in price lets showAd later pass the same value to
                        // sendWinNotice without asking the SDK again.
                        price = getPrice();
                        handleReportMaterialBean();
                        if (evvitraBiddingListener!=null){
                            // Success is reported only after price and the report bean are set, so
                            // a listener that reads them sees the loaded values.
                            evvitraBiddingListener.onAdLoadSuccess(price);
                        }
                    }catch (Throwable e){
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdExpose(SplashAdInfo splashAdInfo) {
                    try{
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoSplash onAdExpose");
                        }
                        // Post-load events go to the action listener rather than the bidding
                        // listener; when it is null the event is dropped without error.
                        if (evvitraBiddingActionListener!=null){
                            evvitraBiddingActionListener.onAdExposure();
                        }
                    }catch (Throwable e){
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdClick(SplashAdInfo splashAdInfo) {
                    try{
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoSplash onAdClick");
                        }
                        if (evvitraBiddingActionListener!=null){
                            evvitraBiddingActionListener.onAdClick();
                        }
                    }catch (Throwable e){
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                // A skip is only logged here; the base listener is told only through onAdClose.
                @Override
                public void onAdSkip(SplashAdInfo splashAdInfo) {
                    if (LogEvvitra.isSdkOpenLog){
                        LogEvvitra.e("LorveRoSplash onAdSkip");
                    }
                }

                @Override
                public void onAdClose(SplashAdInfo splashAdInfo) {
                    try{
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoSplash onAdClose");
                        }
                        if (evvitraBiddingActionListener!=null){
                            evvitraBiddingActionListener.onAdClose();
                        }
                    }catch (Throwable e){
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdFailed(com.ja.adx.lorvero.ad.error.Error error) {
                    try{
                        // The SDK error's code is never read, so every failure is reported as -1
                        // with the error's message, or with an empty message when error is null.
                        int errorCode = -1;
                        String message = "";
                        if (error!=null){
                            message = error.getError();
                        }
                        if (LogEvvitra.isSdkOpenLog){
                            LogEvvitra.e("LorveRoSplash onAdFailed:"+message);
                        }
                        if (evvitraBiddingListener!=null){
                            evvitraBiddingListener.onAdLoadFailure(errorCode,message);
                        }
                    }catch (Throwable e){
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }
            });
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadAd() {
        try{
            // Runs the base load step first. The SDK result then arrives later through onAdReceive
            // or onAdFailed, while a null splashAd fails at once with -1.
            super.loadAd();
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("LorveRoSplash loadAd");
            }
            if (splashAd!=null)
                splashAd.loadAd(slotID);
            else if (evvitraBiddingListener != null)
                evvitraBiddingListener.onAdLoadFailure(-1, "splash ad is null");
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void showAd(Context context, ViewGroup viewGroup) {
        try{
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("LorveRoSplash showAd");
            }
            // Branch order decides the error: with both splashAdInfo and viewGroup null the result
            // is OTHER_AD_IS_DESTROY, because the splashAdInfo test comes before the viewGroup
            // test.
            if (splashAdInfo!=null && viewGroup !=null){
                // The win notice carries the cached price and is sent before the view is fetched,
                // so it goes out even when getSplashAdView returns null and the show fails.
                splashAdInfo.sendWinNotice(price);
                View splashView = splashAdInfo.getSplashAdView();
                if (splashView!=null) {
                    viewGroup.addView(splashView);
                    // render is called only after the view is attached to the container.
                    splashAdInfo.render();
                }else if (evvitraBiddingActionListener!=null) {
                    evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_ERROR.getErrorMessage());
                }
            }else if (splashAdInfo ==null){
                if (evvitraBiddingActionListener!=null) {
                    evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_IS_DESTROY.getErrorCode(), EvvitraAdBaseError.OTHER_AD_IS_DESTROY.getErrorMessage());
                }
            }else if (viewGroup ==null){
                if (evvitraBiddingActionListener!=null) {
                    evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_VIEW_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_VIEW_ERROR.getErrorMessage());
                }
            }
        }catch (Throwable e){
            // Unlike the other methods, an exception here is reported to the action listener as a
            // show failure as well as being uploaded.
            if (evvitraBiddingActionListener!=null) {
                evvitraBiddingActionListener.onAdShowFailure(EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorCode(), EvvitraAdBaseError.OTHER_AD_SHOW_EXCEPTION_ERROR.getErrorMessage());
            }
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void renderAD() {
        try{
            super.renderAD();
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("LorveRoSplash renderAD");
            }
            if (evvitraBiddingActionListener!=null){
                // Render success is reported with a null argument and without checking whether an
                // ad was loaded.
                evvitraBiddingActionListener.onAdRenderSuccess(null);
            }
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {

    }

    @Override
    public int getPrice() {
        // Stays -1 when no ad is loaded or when getBidPrice throws.
        int price = -1;
        if (splashAdInfo!=null){
            try{
                price = splashAdInfo.getBidPrice();
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("LorveRoSplash getPrice="+price);
                }
            }catch (Throwable e){
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
            }
        }
        return price;
    }

    @Override
    public void destroy() {
        if (splashAd!=null){
            // After release, splashAd is nulled so a later loadAd reports failure instead of
            // reusing a released ad.
            splashAd.release();
            splashAd = null;
        }
        splashAdInfo = null;
    }

    @Override
    public EvvitraReportMaterialBean handleReportMaterialBean() {
        // A new bean is built on every call and attached to the config only when an ad is loaded.
        // The price is stored as decimal text, so a price of 150 becomes "150".
        EvvitraReportMaterialBean evvitraReportMaterialBean = new EvvitraReportMaterialBean();
        try{
            if (splashAdInfo!=null){
                evvitraReportMaterialBean.setS_price(""+price);
                if (evvitraAdapterADConfig!=null)
                    evvitraAdapterADConfig.setEvvitraReportMaterialBean(evvitraReportMaterialBean);
            }
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return evvitraReportMaterialBean;
    }

    @Override
    public boolean isAdValid() {
        try{
            if (splashAdInfo!=null){
                // Valid only while an ad is loaded and the SDK does not report it as overtime; an
                // exception here counts as invalid.
                return !splashAdInfo.isOvertime();
            }
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return false;
    }
}
