/*
 * Wraps a splash ad whose actual work is done by an ISplashInterface implementation that is
 * attached later through setImplement. load validates its arguments, copies the slot values into
 * fields, and passes a request type to buildAdLoader. buildAdLoader either reuses an attached
 * implementation or obtains an IAdLoader and hands this object to it before calling doRequest. The
 * ISplashParameter getters expose the copied values to that implementation. Failures are logged
 * and reported through onError, which can also pass the cause to the listener's onNoAd.
 */
package cj.mobile.wm.appsdkdex.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import cj.mobile.wm.appsdkdex.Iparameter.ISplashParameter;
import cj.mobile.wm.appsdkdex.WMDexAdHelper;
import cj.mobile.wm.common.IAdLoader;
import cj.mobile.wm.common.Iinterface.IGetBuyerIdListener;
import cj.mobile.wm.common.Iinterface.ISplashInterface;
import cj.mobile.wm.common.Ilistener.XAdSplashListener;
import cj.mobile.wm.common.bean.SplashBean;
import cj.mobile.wm.common.bean.WMAdSlot;
import cj.mobile.wm.common.utils.ConstantInfo;
import cj.mobile.wm.common.utils.DebugLog;
import cj.mobile.wm.common.utils.ReportUtils;
import cj.mobile.wm.common.utils.Utils;
import cj.mobile.wm.dexa;
import cj.mobile.wm.dexc;

import java.util.Map;

public class WMAdSplashad implements ISplashInterface, ISplashParameter {
    /**
     * Stays null until setImplement is called. Every delegating method checks for null first, and
     * destroy clears it so that the next buildAdLoader obtains a fresh loader.
     */
    public ISplashInterface splashInterface;

    /**
     * Set only by getBuyerIdWithAdSlotId and cleared on every load. While it is non-null,
     * getAdWidth and getAdHeight skip their logging.
     */
    public IGetBuyerIdListener getBuyerIdListener;

    public WMAdSlot adSlot;
    public String adSlotId;
    public String serverBidToken;
    public int adWidth;
    public int adHeight;
    public int countDownDuration;
    /**
     * Assigned only when the slot has an ext map, so a bean from an earlier load is kept if a
     * later slot has no ext, until destroy clears it.
     */
    public SplashBean mapSplashDrop;
    public XAdSplashListener adListener;


    @Override
    public void setImplement(ISplashInterface implement) {
        splashInterface = implement;
    }

    @Override
    public boolean isReady() {
        if (splashInterface != null) {
            return splashInterface.isReady();
        }
        return false;
    }

    @Override
    public void load(WMAdSlot wmAdSlot, XAdSplashListener listener) {

        // The listener is stored before validation, so even a rejected call replaces the previous
        // listener.
        adListener = listener;
        getBuyerIdListener = null;
        if (!parametersIsValid(wmAdSlot, listener)) {
            return;
        }
        adSlot = wmAdSlot;
        adSlotId = wmAdSlot.getSlotId();
        serverBidToken = wmAdSlot.getServerBidToken();
        adWidth = wmAdSlot.getAdWidth();
        adHeight = wmAdSlot.getAdHeight();
        countDownDuration = wmAdSlot.getCountDownDuration();
        if (wmAdSlot.getExt() != null) {
            mapSplashDrop = (SplashBean) wmAdSlot.getExt().get(dexc.dexa("fyu`tqmbti`cfbo"));
        }
        // A null or empty token selects the standard load. Both request types reach the load
        // branch of doRequest, because only REQUEST_SERVER_BID_BUYER_ID is routed differently.
        if (!TextUtils.isEmpty(wmAdSlot.getServerBidToken())) {
            buildAdLoader(ConstantInfo.Config.REQUEST_SERVER_BID_LOAD);
        } else {
            buildAdLoader(ConstantInfo.Config.REQUEST_STANDARD_LOAD);
        }
    }

    @Override
    public String getCurrentVCode() {
        // An exception from the implementation is logged and reported with code 900017 without
        // calling onNoAd. Null is then returned, the same as when no implementation is attached.
        try {
            if (splashInterface != null) {
                return splashInterface.getCurrentVCode();
            }
        } catch (Throwable t) {
            String error = dexc.dexa("XNTqmbtiBe!hfuDvssfouWDpef!gbjm!") + t;
            DebugLog.common_e(error);
            onError(900017, dexc.dexa("\u909b\u6449\u6f41\u6c90\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), error, false);
        }
        return null;
    }

    @Override
    public void show(ViewGroup adContainer) {
        try {
            // A null container only logs and returns: nothing is reported and the listener is not
            // told.
            if (adContainer == null) {
                DebugLog.common_e(dexc.dexa("XNTqmbtiBe!tipx!gbjm-tqmbtiDpoubjofs!jt!ovmm"));
                return;
            }

            if (splashInterface != null) {
                splashInterface.show(adContainer);
            } else {
                DebugLog.common_e(dexc.dexa("XNTqmbtiBe!tipx!gbjm-tqmbtiJoufsgbdf!jt!ovmm"));
            }
        } catch (Throwable t) {
            String error = dexc.dexa("XNTqmbtiBe!tipx!gbjm!") + t;
            DebugLog.common_e(error);
            onError(900017, dexc.dexa("\u909b\u6449\u6f41\u6c90\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), error, false);
        }
    }

    @Override
    public void sendWinNotificationWithInfo(Bundle info) {
        if (splashInterface != null) {
            splashInterface.sendWinNotificationWithInfo(info);
        }
    }

    @Override
    public void sendLossNotificationWithInfo(Bundle info) {
        if (splashInterface != null) {
            splashInterface.sendLossNotificationWithInfo(info);
        }
    }

    @Override
    public Map getAdInfo() {
        // Without an implementation, getAdInfo returns null and getECPM returns 0.
        return splashInterface != null ? splashInterface.getAdInfo() : null;
    }

    @Override
    public int getECPM() {
        return splashInterface != null ? splashInterface.getECPM() : 0;
    }

    @Override
    public void getBuyerIdWithAdSlotId(String slotId, IGetBuyerIdListener idListener) {
        // Only the slot id and the buyer-id listener are replaced. adSlot and the other values
        // from an earlier load stay as they were.
        if (buyerIdParametersIsValid(slotId, idListener)) {
            adSlotId = slotId;
            getBuyerIdListener = idListener;
            buildAdLoader(ConstantInfo.Config.REQUEST_SERVER_BID_BUYER_ID);
        }
    }

    @Override
    public String getRequestId() {
        try {
            if (splashInterface != null) {
                return splashInterface.getRequestId();
            }
        } catch (Throwable t) {
            String error = dexc.dexa("XNTqmbtiBe!hfuSfrvftuJe!gbjm!") + t;
            DebugLog.common_e(error);
            onError(900017, dexc.dexa("\u909b\u6449\u6f41\u6c90\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), error, false);
        }
        return null;
    }

    @Override
    public void destroy() {
        // Only the implementation, listener and bean are cleared. adSlot, adSlotId, the token, the
        // sizes and getBuyerIdListener keep their values, so the getters still return them after
        // destroy.
        try {
            if (splashInterface != null) {
                splashInterface.destroy();
                splashInterface = null;
            }
            adListener = null;
            mapSplashDrop = null;
        } catch (Throwable e) {
            String error = dexc.dexa("XNTqmbtiBe!eftuspz!gbjm!") + e;
            DebugLog.common_weak(error);
            onError(900017, dexc.dexa("\u909b\u6449\u6f41\u6c90\ufffd\ufffd\u648b\u6945\u8447\u6972\u9d66"), error, false);
        }
    }

    @Override
    public String getServerBidToken() {
        return serverBidToken;
    }

    @Override
    public String getAdSlotId() {
        return adSlotId;
    }

    @Override
    public int getAdWidth() {
        if (getBuyerIdListener == null) {
            DebugLog.common_all(dexc.dexa("XNTqmbtiBe!beXjeui>") + adWidth);
        }
        return adWidth;
    }

    @Override
    public int getAdHeight() {
        // When an extra bean is present, the converted SPLASH_BOTTOM_LAYOUT_HEIGHT is taken off
        // the stored height and the result is returned, leaving adHeight as it is. For example, if
        // Utils.dip2px(120) gives 360, a height of 1920 becomes 1560. A height of zero or less is
        // left unchanged.
        int height = adHeight;
        if (height > 0 && getExtraBean() != null) {
            height -= Utils.dip2px(SPLASH_BOTTOM_LAYOUT_HEIGHT);
        }
        if (getBuyerIdListener == null) {
            DebugLog.common_all(dexc.dexa("XNTqmbtiBe!beIfjhiu>") + height);
        }
        return height;
    }

    @Override
    public SplashBean getExtraBean() {
        return mapSplashDrop;
    }

    @Override
    public IGetBuyerIdListener getBuyerIdListener() {
        return getBuyerIdListener;
    }

    @Override
    public XAdSplashListener getSplashListener() {
        return adListener;
    }

    @Override
    public int getCountDownDuration() {
        // A duration outside VALID_COUNTDOWN_RANGES is overwritten in the field, so later calls
        // return 5 without checking again.
        if (!ConstantInfo.Config.VALID_COUNTDOWN_RANGES.contains(countDownDuration)) {
            countDownDuration = 5;
            DebugLog.init_weak(dexc.dexa("efgbvmu!dpvouEpxo!") + countDownDuration);
        } else {
            DebugLog.init_weak(dexc.dexa("dvtupn!dpvouEpxo!") + countDownDuration);
        }
        return countDownDuration;
    }

    @Override
    public Context getContext() {
        return WMDexAdHelper.gapc();
    }


    /**
     * The value is in dp. It is converted with Utils.dip2px only in getAdHeight, and only when an
     * extra bean is present.
     */
    public final int SPLASH_BOTTOM_LAYOUT_HEIGHT = 120;

    /**
     * The slot is checked before the listener, and the first failure decides the message. A
     * failure is reported with code 200022 but passes false, so load returns without notifying the
     * listener.
     */
    public boolean parametersIsValid(WMAdSlot wmAdSlot, XAdSplashListener listener) {
        DebugLog.common_all(dexc.dexa("XNTqmbtiBe!mpbe!tubsu"));
        String error = null;
        if (wmAdSlot == null) {
            error = dexc.dexa("XNTqmbtiBe!beTmpu!jt!ovmm");
            DebugLog.common_e(error);
        } else if (listener == null) {
            error = dexc.dexa("XNTqmbtiBe!beMjtufofs!jt!ovmm");
            DebugLog.common_e(error);
        } else {
            return true;
        }
        onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error, false);
        return false;
    }


    public boolean buyerIdParametersIsValid(String slotId, IGetBuyerIdListener idListener) {
        String error = null;
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(slotId)) {
            error = dexc.dexa("XNTqmbtiBe!beTmpuJe!jt!ovmm");
            DebugLog.common_e(error);
        } else if (idListener == null) {
            error = dexc.dexa("XNTqmbtiBe!hfuCvzfsJeMjtufofs!jt!ovmm");
            DebugLog.common_e(error);
        } else {
            return true;
        }
        onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error, false);
        return false;
    }

    /**
     * If an implementation is already attached, the request runs right away. Otherwise dexa.dexa
     * is given the context and slot id, and the outcome comes back through one of the two callback
     * methods below.
     */
    public void buildAdLoader(int requestType) {
        if (splashInterface != null) {
            doRequest(requestType);
            return;
        }
        dexa.dexa(getContext(), adSlotId, new dexa.dexb() {
            @Override
            public void onFailed(String errorMessage) {
                // This path calls onNoAd directly and makes no report, unlike the failures in
                // onLoaded.
                String error = dexc.dexa("XNTqmbtiBe!cvjme!beMpbefs!gbjm-") + errorMessage;
                DebugLog.common_e(error);
                if (adListener != null) {
                    adListener.onNoAd(error);
                }
            }

            @Override
            public void onLoaded(IAdLoader adLoader) {
                if (adLoader != null) {
                    // This wrapper is passed to the loader, and the next check depends on
                    // splashInterface having been set during that call, for example through
                    // setImplement.
                    adLoader.fetchSplashAd(WMAdSplashad.this);
                    if (splashInterface != null) {
                        doRequest(requestType);
                    } else {
                        String error = dexc.dexa("XNSfxbseBe!poMpbefe!gbjm-sfxpseJoufsgbdf!jt!ovmm");
                        DebugLog.common_e(error);
                        // These failures pass true, so the listener gets onNoAd and a report is
                        // sent as well.
                        WMAdSplashad.this.onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error, true);
                    }
                } else {
                    String error = dexc.dexa("XNTqmbtiBe!poMpbefe!gbjm-BeMpbefs!jt!ovmm");
                    DebugLog.common_e(error);
                    WMAdSplashad.this.onError(200022, dexc.dexa("\ufffd\ufffd\u648b\u9c38\u7c83\u6972\u9d66"), error, true);
                }
            }
        });
    }

    public void doRequest(int requestType) {
        // Requires splashInterface to be non-null, which both callers check before calling. For a
        // buyer-id request, the listener stored by getBuyerIdWithAdSlotId receives the result.
        if (requestType == ConstantInfo.Config.REQUEST_SERVER_BID_BUYER_ID) {
            splashInterface.getBuyerIdWithAdSlotId(adSlotId, getBuyerIdListener);
        } else {
            splashInterface.load(adSlot, adListener);
        }
    }

    /**
     * isErrCallback is true only on the onLoaded failure paths. The report is always sent with the
     * current adSlotId, which may be null or left over from an earlier call if validation failed.
     */
    private void onError(int errorCode, String errMsg, String detailedCause, boolean isErrCallback) {
        if (isErrCallback && adListener != null) {
            adListener.onNoAd(detailedCause);
        }
        ReportUtils.exReport(
                getContext(),
                adSlotId,
                errorCode,
                errMsg,
                detailedCause
        );
    }
}
