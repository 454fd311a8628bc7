/*
 * Wraps a rewarded video ad for one slot. The constructor only validates and copies slot id,
 * orientation, size and listener, recording the outcome in parametersIsValid; nothing is requested
 * until load() is called. load() asks dexa.dexa for an IAdLoader, passes this object to
 * fetchRewordVideoAd, and then calls load on the implementation that setImplement must have
 * installed by then. Show, win and loss notices, ad info, price, readiness, request id and destroy
 * are afterwards forwarded to that implementation, with 0, false or null while none is set. Errors
 * are logged and reported via ReportUtils.exReport, and load failures also go to the listener's
 * onNoAd.
 */
package cj.mobile.wm.appsdkdex.ads;

import android.content.Context;
import android.os.Bundle;

import cj.mobile.wm.appsdkdex.Iparameter.IRewordParameter;
import cj.mobile.wm.appsdkdex.WMDexAdHelper;
import cj.mobile.wm.common.IAdLoader;
import cj.mobile.wm.common.Iinterface.IGetBuyerIdListener;
import cj.mobile.wm.common.Iinterface.IRewordInterface;
import cj.mobile.wm.common.Ilistener.XAdRewardVideoListener;
import cj.mobile.wm.common.bean.RewordBean;
import cj.mobile.wm.common.bean.WMAdSlot;
import cj.mobile.wm.common.utils.DebugLog;
import cj.mobile.wm.common.utils.ReportUtils;
import cj.mobile.wm.dexa;
import cj.mobile.wm.dexc;

import java.util.Map;

public class WMAdRewardVideo implements IRewordInterface, IRewordParameter {
    public int orientation;
    public int adWidth;
    public int adHeight;
    public XAdRewardVideoListener adListener;
    public String adslotId;
    /**
     * Assigned only through setImplement and nulled by a successful destroy; every forwarding
     * method checks it first.
     */
    public IRewordInterface rewordInterface;
    /**
     * Written by parametersIsValid during construction and read by load(). While it is false,
     * load() makes no request and fires no callback.
     */
    public boolean parametersIsValid = false;

    /**
     * Construction does not load; load() must be called afterwards. If the slot or listener is
     * null, all fields stay at their defaults and parametersIsValid stays false.
     */
    public WMAdRewardVideo(WMAdSlot wmAdSlot, XAdRewardVideoListener adRewardVideoListener) {
        if (parametersIsValid(wmAdSlot, adRewardVideoListener)) {
            adslotId = wmAdSlot.getSlotId();
            orientation = wmAdSlot.getOrientation();
            adListener = adRewardVideoListener;
            adWidth = wmAdSlot.getAdWidth();
            adHeight = wmAdSlot.getAdHeight();
        }
    }

    @Override
    public void load() {
        // Guards against an object built from a null slot or listener, whose adslotId and
        // adListener were never set.
        if (parametersIsValid) {
            dexa.dexa(WMDexAdHelper.gapc(), adslotId, new dexa.dexb() {
                @Override
                public void onLoaded(IAdLoader adLoader) {
                    if (adLoader != null) {
                        // The null check right after this call treats a rewordInterface that is
                        // still unset as a failed load. The implementation therefore has to arrive
                        // through setImplement before fetchRewordVideoAd returns.
                        adLoader.fetchRewordVideoAd(WMAdRewardVideo.this);
                        if (rewordInterface != null) {
                            rewordInterface.load();
                        } else {
                            String errorInfo = dexc.dexa("XNSfxbseBe!poMpbefe!gbjm-sfxpseJoufsgbdf!jt!ovmm");
                            DebugLog.common_e(errorInfo);
                            // adDataNull is true, so the listener receives onNoAd as well as the
                            // report.
                            onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorInfo, true);
                        }
                    } else {
                        String errorInfo = dexc.dexa("XNSfxbseBe!poMpbefe!gbjm-BeMpbefs!jt!ovmm");
                        DebugLog.common_e(errorInfo);
                        onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorInfo, true);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    // The listener is told directly here, without onError, so this failure is
                    // logged but not sent to ReportUtils.
                    String errorInfo = dexc.dexa("XNSfxbseBe!cvjme!beMpbefs!gbjm!") + errorMsg;
                    DebugLog.common_e(errorInfo);
                    if (adListener != null) {
                        adListener.onNoAd(errorInfo);
                    }
                }
            });
        }
    }

    @Override
    public void setImplement(IRewordInterface rewordAdInterface) {
        rewordInterface = rewordAdInterface;
    }

    /**
     * Besides returning the result, it stores it in the parametersIsValid field that gates load().
     * It runs before adListener and adslotId are set, so a failure is reported with a null slot id
     * and never reaches onNoAd.
     */
    public boolean parametersIsValid(WMAdSlot wmAdSlot, XAdRewardVideoListener adRewardVideoListener) {
        DebugLog.common_all(dexc.dexa("XNSfxbseBe!mpbe!tubsu"));
        if (wmAdSlot == null) {
            String errorInfo = dexc.dexa("XNSfxbseBe!beTmpu!jt!ovmm");
            DebugLog.common_e(errorInfo);
            onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorInfo, false);
            parametersIsValid = false;
            return parametersIsValid;
        }
        if (adRewardVideoListener == null) {
            String errorInfo = dexc.dexa("XNSfxbseBe!beMjtufofs!jt!ovmm");
            DebugLog.common_e(errorInfo);
            onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), errorInfo, false);
            parametersIsValid = false;
            return parametersIsValid;
        }
        parametersIsValid = true;
        return parametersIsValid;
    }

    @Override
    public int getAdWidth() {
        DebugLog.common_all(dexc.dexa("XNSfxbseBe!beXjeui>") + adWidth);
        return adWidth;
    }

    @Override
    public int getAdHeight() {
        DebugLog.common_all(dexc.dexa("XNSfxbseBe!beIfjhiu>") + adHeight);
        return adHeight;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public Context getContext() {
        return WMDexAdHelper.gapc();
    }

    @Override
    public String getAdSlotId() {
        return adslotId;
    }

    @Override
    public XAdRewardVideoListener getRewardListener() {
        return this.adListener;
    }

    @Override
    public void sendWinNotificationWithInfo(Bundle bundle) {
        if (rewordInterface != null) {
            rewordInterface.sendWinNotificationWithInfo(bundle);
        }
    }

    @Override
    public void sendLossNotificationWithInfo(Bundle bundle) {
        if (rewordInterface != null) {
            rewordInterface.sendLossNotificationWithInfo(bundle);
        }
    }

    @Override
    public Map getAdInfo() {
        // Returns null when no implementation is set, so callers must handle a missing map.
        if (rewordInterface != null) {
            return rewordInterface.getAdInfo();
        }
        return null;
    }

    @Override
    public int getECPM() {
        if (rewordInterface != null) {
            return rewordInterface.getECPM();
        }
        return 0;
    }

    @Override
    public boolean isReady() {
        if (rewordInterface != null) {
            // Unlike getCurrentVCode and getRequestId, this call has no try block, so an exception
            // from the implementation reaches the caller.
            return rewordInterface.isReady();
        }
        return false;
    }

    @Override
    public String getServerBidToken() {
        return null;
    }

    @Override
    public RewordBean getExtraBean() {
        return null;
    }

    @Override
    public IGetBuyerIdListener getBuyerIdListener() {
        return null;
    }

    @Override
    public String getCurrentVCode() {
        // Any Throwable from the implementation is caught, logged and reported with adDataNull
        // false, and the method then falls back to null.
        try {
            if (rewordInterface != null) {
                return rewordInterface.getCurrentVCode();
            }
        } catch (Throwable e) {
            String errorInfo = dexc.dexa("XNSfxbseBe!hfuDvssfouWDpef!gbjm!") + e;
            DebugLog.common_e(errorInfo);
            onError(900016,
                    dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u62f2\u9a07\ua8d2\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),
                    errorInfo, false);
        }

        return null;
    }

    @Override
    public String getRequestId() {
        try {
            if (rewordInterface != null) {
                return rewordInterface.getRequestId();
            }
        } catch (Throwable e) {
            String errorInfo = dexc.dexa("XNSfxbseBe!hfuSfrvftuJe!gbjm!") + e;
            DebugLog.common_e(errorInfo);
            onError(900016,
                    dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u62f2\u9a07\ua8d2\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),
                    errorInfo, false);
        }

        return null;
    }

    @Override
    public void destroy() {
        // The implementation is destroyed before both references are cleared. If its destroy
        // throws, rewordInterface and adListener stay set and the error is reported.
        try {
            if (rewordInterface != null) {
                rewordInterface.destroy();
                rewordInterface = null;
            }
            adListener = null;
        } catch (Throwable e) {
            String errorInfo = dexc.dexa("XNSfxbseBe!eftuspz!gbjm!") + e;
            DebugLog.common_weak(errorInfo);
            onError(900016,
                    dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u62f2\u9a07\ua8d2\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),
                    errorInfo, false);
        }
    }

    @Override
    public void show(Context context) {
        // If no implementation is set (load not called, not finished, failed or already
        // destroyed), show only logs and the listener gets no callback. Exceptions thrown by the
        // implementation's show are reported but not passed to the listener.
        try {
            if (rewordInterface != null) {
                rewordInterface.show(context);
            } else {
                DebugLog.common_e(dexc.dexa("XNSfxbseBe!tipx!gbjm-sfxpseJoufsgbdf!jt!ovmm"));
            }
        } catch (Throwable e) {
            String errorInfo = dexc.dexa("XNSfxbseBe!tipx!gbjm!") + e;
            DebugLog.common_e(errorInfo);
            onError(900016,
                    dexc.dexa("\u909b\u6449\ufffd\ufffd\ufffd\u62f2\u9a07\ua8d2\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"),
                    errorInfo, false);
        }
    }

    /**
     * adDataNull decides whether the listener gets onNoAd, and only while adListener is still set.
     * Every call also reports with the current adslotId.
     */
    private void onError(int code, String msg, String internalCustomMsg, boolean adDataNull) {
        if (adDataNull && adListener != null) {
            adListener.onNoAd(internalCustomMsg);
        }

        ReportUtils.exReport(getContext(), adslotId, code, msg, internalCustomMsg);
    }
}
