/*
 * Wraps a native ad request for one slot and starts loading it as soon as it is constructed with a
 * valid slot and listener. Loading goes through dexa.dexa with the context from
 * WMDexAdHelper.gapc(). On success, the returned IAdLoader receives this object, which supplies
 * slot id, size, context and listener through its getters and takes the real implementation
 * through setImplement. Bidding, price, readiness, request id and destroy calls are then forwarded
 * to that implementation, returning 0, false or null while none is set. Failures are logged and
 * sent to ReportUtils.exReport, and load failures also reach the listener's onNoAd.
 */
package cj.mobile.wm.appsdkdex.ads;

import android.content.Context;
import android.os.Bundle;

import cj.mobile.wm.appsdkdex.Iparameter.INativePotParameter;
import cj.mobile.wm.appsdkdex.WMDexAdHelper;
import cj.mobile.wm.common.IAdLoader;
import cj.mobile.wm.common.Iinterface.IGetBuyerIdListener;
import cj.mobile.wm.common.Iinterface.INativePotInterface;
import cj.mobile.wm.common.Ilistener.XAdNativePotListener;
import cj.mobile.wm.common.bean.NativeBean;
import cj.mobile.wm.common.bean.WMAdSlot;
import cj.mobile.wm.common.utils.DebugLog;
import cj.mobile.wm.common.utils.ReportUtils;
import cj.mobile.wm.dexa;
import cj.mobile.wm.dexc;

public class WMAdNativePot implements INativePotInterface, INativePotParameter {
    /**
     * Assigned only through setImplement and cleared by a successful destroy; while it is null the
     * forwarding methods do nothing or return 0, false or null.
     */
    public INativePotInterface nativePotInterface;
    public String adSlotId;
    public XAdNativePotListener adListener;
    public int adWidth;
    public int adHeight;

    /**
     * The request starts inside the constructor, so the caller has no step between construction
     * and loading. With a null slot or listener, the fields keep their defaults and no request is
     * made.
     */
    public WMAdNativePot(WMAdSlot slot, XAdNativePotListener adNativePotListener) {
        if (parametersIsValid(slot, adNativePotListener)) {
            adSlotId = slot.getSlotId();
            this.adListener = adNativePotListener;
            adWidth = slot.getAdWidth();
            adHeight = slot.getAdHeight();
            loadAd();
        }
    }

    public void loadAd() {
        // The callback gets either an IAdLoader in onLoaded or a message in onFailed. Both failure
        // branches end in onNoAd, unless destroy has already cleared adListener.
        dexa.dexa(getContext(), adSlotId, new dexa.dexb() {
            @Override
            public void onLoaded(IAdLoader adLoader) {
                if (adLoader != null) {
                    // This object serves both as the parameter source for the loader and as the
                    // receiver for setImplement.
                    adLoader.fetchNativePotAd(WMAdNativePot.this);
                } else {
                    String errorInfo = dexc.dexa("XNObujwfBe!poMpbefe!gbjm-BeMpbefs!jt!ovmm");
                    DebugLog.common_e(errorInfo);
                    // adDataNull is true here, so onError calls onNoAd on the listener before it
                    // reports.
                    onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorInfo, true);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                String errorInfo = dexc.dexa("XNObujwfBe!cvjme!beMpbefs!gbjm!") + errorMsg;
                DebugLog.common_e(errorInfo);
                if (adListener != null) {
                    adListener.onNoAd(errorInfo);
                }
            }
        });
    }

    @Override
    public void setImplement(INativePotInterface nativePotInterface) {
        this.nativePotInterface = nativePotInterface;
    }

    /**
     * Runs before any field is assigned, so onError reports with a null adSlotId and, with
     * adDataNull false, does not call the listener. A bad argument shows up only in the log, the
     * report and the false return.
     */
    public boolean parametersIsValid(WMAdSlot wmAdSlot, XAdNativePotListener adNativePotListener) {
        DebugLog.common_all(dexc.dexa("XNObujwfBe!mpbe!tubsu"));
        if (wmAdSlot == null) {
            String errorInfo = dexc.dexa("XNObujwfBe!beTmpu!jt!ovmm");
            DebugLog.common_e(errorInfo);
            onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorInfo, false);
            return false;
        }
        if (adNativePotListener == null) {
            String errorInfo = dexc.dexa("XNObujwfBe!beMjtufofs!jt!ovmm");
            DebugLog.common_e(errorInfo);
            onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorInfo, false);
            return false;
        }
        return true;
    }

    @Override
    public String getServerBidToken() {
        return null;
    }

    @Override
    public NativeBean getExtraBean() {
        return null;
    }

    @Override
    public int getAdWidth() {
        DebugLog.common_all(dexc.dexa("XNObujwfBe!beXjeui>") + adWidth);
        return adWidth;
    }

    @Override
    public int getAdHeight() {
        DebugLog.common_all(dexc.dexa("XNObujwfBe!beIfjhiu>") + adHeight);
        return adHeight;
    }

    @Override
    public IGetBuyerIdListener getBuyerIdListener() {
        return null;
    }

    @Override
    public Context getContext() {
        return WMDexAdHelper.gapc();
    }

    @Override
    public String getAdSlotId() {
        return adSlotId;
    }

    @Override
    public XAdNativePotListener getNativePotListener() {
        return adListener;
    }

    @Override
    public void sendWinNotificationWithInfo(Bundle bundle) {
        // A win notice sent before an implementation is set, or after destroy, is dropped without
        // any log.
        if (nativePotInterface != null) {
            nativePotInterface.sendWinNotificationWithInfo(bundle);
        }
    }

    @Override
    public void sendLossNotificationWithInfo(Bundle bundle) {
        if (nativePotInterface != null) {
            nativePotInterface.sendLossNotificationWithInfo(bundle);
        }
    }

    @Override
    public int getECPM() {
        // 0 is returned as the price whenever no implementation is set.
        if (nativePotInterface != null) {
            return nativePotInterface.getECPM();
        }
        return 0;
    }

    @Override
    public boolean isReady() {
        // Any Throwable from the implementation is caught, logged as a warning and reported. The
        // method then falls through to false, so a failing implementation reads as not ready.
        try {
            if (nativePotInterface != null) {
                return nativePotInterface.isReady();
            }
        } catch (Throwable e) {
            String errorInfo = dexc.dexa("XNObujwfBe!jtSfbez!gbjm!") + e;
            DebugLog.common_w(errorInfo);
            onError(900014,
                    dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u922b\u7e73\u7814\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),
                    errorInfo, false);
        }

        return false;
    }

    @Override
    public String getCurrentVCode() {
        try {
            if (nativePotInterface != null) {
                return nativePotInterface.getCurrentVCode();
            }
        } catch (Throwable e) {
            String errorInfo = dexc.dexa("XNObujwfBe!hfuDvssfouWDpef!gbjm!") + e;
            DebugLog.common_e(errorInfo);
            onError(900014,
                    dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u922b\u7e73\u7814\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),
                    errorInfo, false);
        }

        return null;
    }

    @Override
    public String getRequestId() {
        try {
            if (nativePotInterface != null) {
                return nativePotInterface.getRequestId();
            }
        } catch (Throwable e) {
            String errorInfo = dexc.dexa("XNObujwfBe!hfuSfrvftuJe!gbjm!") + e;
            DebugLog.common_e(errorInfo);
            onError(900014,
                    dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u922b\u7e73\u7814\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),
                    errorInfo, false);
        }

        return null;
    }

    @Override
    public void destroy() {
        // The implementation is destroyed before both references are dropped. If its destroy
        // throws, nativePotInterface and adListener stay set and the error is reported instead.
        try {
            if (nativePotInterface != null) {
                nativePotInterface.destroy();
                nativePotInterface = null;
            }
            adListener = null;
        } catch (Throwable e) {
            String errorInfo = dexc.dexa("XNObujwfBe!eftuspz!gbjm!") + e;
            DebugLog.common_weak(errorInfo);
            onError(900014,
                    dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u70b0\u7d82\u922b\u7e73\u7814\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),
                    errorInfo, false);
        }
    }

    /**
     * adDataNull alone decides whether the listener gets onNoAd. Every call reports through
     * ReportUtils.exReport with the current slot id, which is still null when called during
     * validation.
     */
    private void onError(int code, String msg, String internalCustomMsg, boolean adDataNull) {
        if (adDataNull && adListener != null) {
            adListener.onNoAd(internalCustomMsg);
        }

        ReportUtils.exReport(getContext(), adSlotId, code, msg, internalCustomMsg);
    }
}
