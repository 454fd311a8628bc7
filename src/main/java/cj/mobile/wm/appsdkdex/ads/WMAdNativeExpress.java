/*
 * Wraps a native express ad request. The constructor checks the slot and listener, copies the slot
 * id and size, then hands the slot id and a callback to dexa.dexa. When that callback gets a
 * loader, the loader's fetchNativeExpressAd receives this object, and setImplement stores the
 * delegate that the query and bid methods forward to. Errors are logged and sent through
 * ReportUtils, and onNoAd reaches the listener only where the callback flag is set.
 */
package cj.mobile.wm.appsdkdex.ads;

import android.content.Context;
import android.os.Bundle;

import cj.mobile.wm.appsdkdex.Iparameter.INativeExpressParameter;
import cj.mobile.wm.appsdkdex.WMDexAdHelper;
import cj.mobile.wm.common.IAdLoader;
import cj.mobile.wm.common.Iinterface.IGetBuyerIdListener;
import cj.mobile.wm.common.Iinterface.INativeExpressInterface;
import cj.mobile.wm.common.Ilistener.XAdNativeExpressListener;
import cj.mobile.wm.common.bean.NativeExpressBean;
import cj.mobile.wm.common.bean.WMAdSlot;
import cj.mobile.wm.common.utils.DebugLog;
import cj.mobile.wm.common.utils.ReportUtils;
import cj.mobile.wm.dexa;
import cj.mobile.wm.dexc;

import java.util.Map;

public class WMAdNativeExpress implements INativeExpressInterface,INativeExpressParameter {

    /**
     * These fields stay at their defaults (null or 0) when validation fails, because the
     * constructor returns before assigning them.
     */
    public String          adSlotId;
    public XAdNativeExpressListener  adListener;
    public int adWidth;
    public int adHeight;

    /**
     * Null until setImplement is called and again after destroy; every delegating method checks it
     * first.
     */
    public INativeExpressInterface nativeExpressInterface;

    public WMAdNativeExpress(WMAdSlot adSlot,XAdNativeExpressListener adListener){
        // On invalid input no load starts, and the listener is never called: the failure is only
        // logged and reported.
        if (!parametersIsValid(adSlot, adListener)) return;
        this.adSlotId = adSlot.getSlotId();
        this.adListener = adListener;
        this.adWidth = adSlot.getAdWidth();
        this.adHeight = adSlot.getAdHeight();
        loadAd();
    }

    private void loadAd() {
        // The failure branch notifies the listener but sends no report, whereas a null loader is
        // both reported and notified.
        dexa.dexa(getContext(), adSlotId, new dexa.dexb() {
            @Override
            public void onFailed(String s) {
                String error = dexc.dexa("XNFyqsfttBe!cvjme!beMpbefs!gbjm-")+s;
                DebugLog.common_e(error);
                if (adListener != null) adListener.onNoAd(error);
            }

            @Override
            public void onLoaded(IAdLoader iAdLoader) {
                // A successful callback with a null loader is treated as a failure with code
                // 200022, and callback true so the listener hears onNoAd.
                if (iAdLoader != null) {
                    iAdLoader.fetchNativeExpressAd(WMAdNativeExpress.this);
                }else {
                    String error = dexc.dexa("XNFyqsfttBe!poMpbefe!gbjm-BeMpbefs!jt!ovmm");
                    DebugLog.common_e(error);
                    onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error, true);
                }
            }
        });

    }

    /**
     * The report is sent whatever the flag; the flag only decides whether a non-null listener gets
     * onNoAd.
     */
    private void onError(int adn, String adnMsg, String msg,boolean callback){
        if (callback&&adListener != null) adListener.onNoAd(msg);
        ReportUtils.exReport(getContext(),adSlotId,adn,adnMsg,msg);
    }

    @Override
    public void destroy() {
        // Clearing adListener means a later getNativeExpressListener returns null and later errors
        // no longer reach a listener.
        try {
            if (nativeExpressInterface != null) {
                nativeExpressInterface.destroy();
                nativeExpressInterface = null;
            }
            adListener = null;
        }catch (Throwable e){
            String msg = dexc.dexa("XNFyqsfttBe!eftuspz!gbjm!")+e;
            DebugLog.common_weak(msg);
            // Uses callback false, since the listener may already have been cleared.
            onError(900013,dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u7a62\ufffd\ufffd\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),msg,false);
        }
    }

    @Override
    public int getAdHeight() {
        // The height copied from the slot at construction, or 0 if validation failed.
        int height = adHeight;
        DebugLog.common_all(dexc.dexa("XNFyqsfttBe!beIfjhiu>")+height);
        return height;
    }

    @Override
    public Map getAdInfo() {
        if (nativeExpressInterface != null) return nativeExpressInterface.getAdInfo();
        return null;
    }

    @Override
    public IGetBuyerIdListener getBuyerIdListener() {
        // No buyer-id listener is supplied; getExtraBean and getServerBidToken likewise return
        // null.
        return null;
    }

    @Override
    public Context getContext() {
        // This context is used both for loading and for every error report.
        return WMDexAdHelper.gapc();
    }

    @Override
    public String getCurrentVCode() {
        // Any throwable from the delegate is caught, reported with code 900013 without notifying
        // the listener, and null is returned.
        try {
            if (nativeExpressInterface != null) return nativeExpressInterface.getCurrentVCode();
        }catch (Throwable e){
            String msg = dexc.dexa("XNFyqsfttBe!hfuDvssfouWDpef!gbjm!")+e;
            DebugLog.common_e(msg);
            onError(900013,dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u7a62\ufffd\ufffd\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),msg,false);
        }
        return null;
    }

    @Override
    public int getECPM() {
        // Returns 0 until a delegate is set.
        if (nativeExpressInterface != null) return nativeExpressInterface.getECPM();
        return 0;
    }

    @Override
    public NativeExpressBean getExtraBean() {
        return null;
    }

    @Override
    public XAdNativeExpressListener getNativeExpressListener() {
        return adListener;
    }

    @Override
    public String getRequestId() {
        try {
            // Follows the same catch-report-return-null pattern as getCurrentVCode.
            if (nativeExpressInterface != null) return nativeExpressInterface.getRequestId();
        } catch (Throwable e) {
            String msg = dexc.dexa("XNFyqsfttBe!hfuSfrvftuJe!gbjm!")+e;
            DebugLog.common_e(msg);
            onError(900013,dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u7a62\ufffd\ufffd\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),msg,false);
        }
        return null;
    }

    @Override
    public String getServerBidToken() {
        return null;
    }

    @Override
    public boolean isReady() {
        // Returns false until a delegate is set.
        if (nativeExpressInterface != null) return nativeExpressInterface.isReady();
        return false;
    }

    /**
     * Runs before any field is assigned, so reports sent from here carry a null slot id. The slot
     * is checked before the listener, so a call with both null reports only the slot error.
     */
    public boolean parametersIsValid(WMAdSlot adSlot, XAdNativeExpressListener adListener) {
        DebugLog.common_all(dexc.dexa("XNFyqsfttBe!mpbe!tubsu"));
        if (adSlot == null) {
            String error = dexc.dexa("XNFyqsfttBe!beTmpu!jt!ovmm");
            DebugLog.common_e(error);
            onError(200022,dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"),error,false);
            return false;
        }
        if (adListener == null){
            String error = dexc.dexa("XNFyqsfttBe!beMjtufofs!jt!ovmm");
            DebugLog.common_e(error);
            onError(200022,dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"),error,false);
            return false;
        }
        return true;
    }

    @Override
    public void sendLossNotificationWithInfo(Bundle bundle) {
        // Without a delegate, win and loss notifications are dropped without any log.
        if (nativeExpressInterface != null) nativeExpressInterface.sendLossNotificationWithInfo(bundle);
    }

    @Override
    public void sendWinNotificationWithInfo(Bundle bundle) {
        if (nativeExpressInterface != null) nativeExpressInterface.sendWinNotificationWithInfo(bundle);
    }

    @Override
    public void setImplement(INativeExpressInterface iNativeExpressInterface) {
        // Replaces any earlier delegate without destroying it.
        this.nativeExpressInterface = iNativeExpressInterface;
    }

    @Override
    public String getAdSlotId() {
        return adSlotId;
    }

    @Override
    public int getAdWidth() {
        // Same as getAdHeight: the width copied from the slot, or 0 if validation failed.
        int width = adWidth;
        DebugLog.common_all(dexc.dexa("XNFyqsfttBe!beXjeui>")+width);
        return width;
    }
}
