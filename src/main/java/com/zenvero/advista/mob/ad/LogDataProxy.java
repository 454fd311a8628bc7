/*
 * Collects string fields about a single ad and turns them into JSON log payloads. fillLogData
 * copies values from an AdDataProxy into the params map through putParam, which keeps only
 * non-empty strings. Each build method starts from the app's common parameters and adds either a
 * fixed list of keys or every stored key. The bid and full payloads also carry dtime, the
 * milliseconds since startTime.
 */
package com.zenvero.advista.mob.ad;

import android.content.Context;
import android.text.TextUtils;

import com.zenvero.advista.entity.BidResponseEntity;
import com.zenvero.advista.log.LogUtils;
import com.zenvero.advista.ut.Constant;
import com.zenvero.advista.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class LogDataProxy {
    public final Context context;
    /**
     * Holds only non-empty string values, because putParam is the only writer in this class.
     */
    public final HashMap params = new HashMap<>();
    /**
     * Set by callers to the start time in milliseconds; getDuration measures from it, and 0 or
     * less means not started.
     */
    public volatile long startTime;

    public LogDataProxy(Context context) {
        this.context = context;
    }

    public final String getDuration() {
        try {
            long start = startTime;
            // An unset start time or a clock that moved backwards both give "0" instead of a
            // negative value.
            if (start <= 0) return "0";
            long elapsed = System.currentTimeMillis() - start;
            return elapsed >= 0 ? String.valueOf(elapsed) : "0";
        } catch (Throwable e){
            return "0";
        }
    }

    /** 日志字段：spos_type/spos_id/aecpm/c_request_id/click_scene/coupon* + dtime */
    public final JSONObject buildBidLog() {
        // Only these keys are copied from params, and only when present and non-empty, so a
        // missing field is left out rather than written as empty.
        String[] keys = {"spos_type","spos_id","aecpm","c_request_id","click_scene","coupon_type","coupon_value","coupon_threshold"};
        JSONObject param = new JSONObject();
        try {
            // If the common parameters cannot be built, the payload falls back to the empty object
            // created above and still gets the ad fields.
            param = DeviceUtils.buildAppCommonParam(context, 0);
        } catch (Exception e) {
            // 获取公共参数失败时使用空对象
        }
        try {
            for (String key : keys) {
                if (!TextUtils.isEmpty((CharSequence) params.get(key))) param.put(key, params.get(key));
            }
            param.put("dtime", getDuration());
        } catch (Throwable e){
            LogUtils.error("LogDataProxy", e);
        }
        return param;
    }

    public final JSONObject buildFullLog() {
        JSONObject param = new JSONObject();
        try {
            param = DeviceUtils.buildAppCommonParam(context, 0);
        } catch (Exception e) {
            // 获取公共参数失败时使用空对象
        }
        try {
            // Copies every stored key, including the detail fields that fillLogData adds only when
            // detail reporting is on.
            for (Object it : params.keySet()) {
                String key = (String) it;
                if (!TextUtils.isEmpty((CharSequence) params.get(key))) param.put(key, params.get(key));
            }
            param.put("dtime", getDuration());
        } catch (Throwable e){
            LogUtils.error("LogDataProxy", e);
        }
        return param;
    }

    public final JSONObject buildClickLog() {
        // Click payloads use their own key list and carry no dtime.
        String[] keys = {"spos_type","spos_id","c_request_id","click_scene","ad_height","ad_width","tagName","tagVer","tagCode"};
        JSONObject param = new JSONObject();
        try {
            param = DeviceUtils.buildAppCommonParam(context, 0);
        } catch (Exception e) {
            // 获取公共参数失败时使用空对象
        }
        try {
            for (String key : keys) {
                if (!TextUtils.isEmpty((CharSequence) params.get(key))) param.put(key, params.get(key));
            }
        } catch (Throwable e){
            LogUtils.error("LogDataProxy", e);
        }
        return param;
    }

    public final void putParam(String key, String value) {
        // Null or empty values are dropped, so an earlier non-empty value for the same key is
        // kept.
        if (!TextUtils.isEmpty(value)) params.put(key, value);
    }

    // Fill all log fields from adDataProxy
    public final void fillLogData(AdDataProxy adDataProxy) {
        if (adDataProxy == null) {
            return;
        }
        putParam("spos_id", adDataProxy.getSpaceId());
        // spos_type, load_type and request_type below are all filled from the same getSpaceType
        // value.
        putParam("spos_type", AdDataUtil.getSpaceType(adDataProxy.response) + "");
        BidResponseEntity response = adDataProxy.response;
        int bidType;
        try {
            // The bid type of the first ad is logged, and it falls back to 0 when the response is
            // missing, invalid, has no ads or throws.
            bidType = response == null || !AdDataUtil.isValid(response) ? 0
                    : !response.ads.isEmpty() ? response.ads.get(0).bidType : 0;
        } catch (Throwable e){
            LogUtils.error("AdDataUtil.getBidType", e);
            bidType = 0;
        }
        putParam("spos_price", bidType + "");
        int count;
        try {
            ArrayList ads = response != null ? response.ads : null;
            // Counts every ad in the response without checking validity; a null response or list
            // counts as 0.
            count = ads != null ? ads.size() : 0;
        } catch (Throwable e){
            LogUtils.error("AdDataUtil.getAdSize", e);
            count = 0;
        }
        putParam("count", count + "");
        putParam("load_type", AdDataUtil.getSpaceType(adDataProxy.response) + "");
        putParam("c_request_id", AdDataUtil.getRequestId(adDataProxy.response));
        putParam("request_type", AdDataUtil.getSpaceType(adDataProxy.response) + "");
        putParam("aecpm", AdDataUtil.getEcpm(adDataProxy.response) + "");
        // Each coupon field reads the first ad's coupon info on its own, so one failing read gives
        // 0 for that field only.
        if (adDataProxy.isCoupon()) {  //红包优惠券
            int couponType;
            try {
                BidResponseEntity.AdsBean ad = response != null ? AdDataUtil.getFirstAd(response) : null;
                BidResponseEntity.AdsBean.CouponInfoBean couponInfo = ad != null ? ad.couponInfo : null;
                couponType = couponInfo != null ? couponInfo.type : 0;
            } catch (Throwable e){
                LogUtils.error("AdDataUtil.getCouponInfoType", e);
                couponType = 0;
            }
            putParam("coupon_type", couponType + "");
            int couponThreshold;
            try {
                BidResponseEntity.AdsBean ad = response != null ? AdDataUtil.getFirstAd(response) : null;
                BidResponseEntity.AdsBean.CouponInfoBean couponInfo = ad != null ? ad.couponInfo : null;
                couponThreshold = couponInfo != null ? couponInfo.threshold : 0;
            } catch (Throwable e){
                LogUtils.error("AdDataUtil.getCouponInfoThreshold", e);
                couponThreshold = 0;
            }
            putParam("coupon_threshold", couponThreshold + "");
            int couponValue;
            try {
                BidResponseEntity.AdsBean ad = response != null ? AdDataUtil.getFirstAd(response) : null;
                BidResponseEntity.AdsBean.CouponInfoBean couponInfo = ad != null ? ad.couponInfo : null;
                couponValue = couponInfo != null ? couponInfo.value : 0;
            } catch (Throwable e){
                LogUtils.error("AdDataUtil.getCouponInfoValue", e);
                couponValue = 0;
            }
            putParam("coupon_value", couponValue + "");
        }
        // Detail fields below are added only for a valid response and when REPORT_AD_DETAIL is
        // set.
        if ( !AdDataUtil.isValid(adDataProxy.response) || !Constant.REPORT_AD_DETAIL) {
            return;
        }
        putParam("murl", adDataProxy.getMaterialUrl());
        putParam("desc", adDataProxy.getDesc());
        putParam("deeplink", adDataProxy.getDeeplink());
        putParam("ldp", adDataProxy.getLandingPage());
        int ldpType;
        if (response == null) {
            ldpType = 0;
        } else {
            try {
                BidResponseEntity.AdsBean ad = AdDataUtil.getFirstAd(response);
                BidResponseEntity.AdsBean.BtnInteractionInfoBean interactionInfo = ad != null ? ad.btnInteractionInfo : null;
                ldpType = interactionInfo != null ? interactionInfo.type : 0;
            } catch (Throwable e){
                LogUtils.error("AdDataUtil.getBtnInteractionType", e);
                ldpType = 0;
            }
        }
        putParam("ldptype", ldpType + "");
        boolean autoClose;
        if (response == null) {
            autoClose = false;
        } else {
            try {
                BidResponseEntity.SlotDataBean slotData = AdDataUtil.getSlotData(response);
                autoClose = slotData != null ? slotData.autoClose : false;
            } catch (Throwable e){
                LogUtils.error("AdDataUtil.isInterstitialAdAutoClose", e);
                autoClose = false;
            }
        }
        // The slot's autoClose flag is logged as "1" or "0", and as "0" when slot data is missing
        // or unreadable.
        putParam("isDestroy", autoClose ? "1" : "0");
        putParam("clickArea", adDataProxy.getClickArea() + "");
        // A fixed template id is written for every ad that reaches this point.
        putParam("tempid", "1100001");
        // Stays 0 when the response or its slot data is missing or the read throws.
        int groupFilterId = 0;
        if (response != null) {
            try {
                BidResponseEntity.SlotDataBean slotData = AdDataUtil.getSlotData(response);
                if (slotData != null) {
                    groupFilterId = slotData.groupFilterId;
                }
            } catch (Throwable e){
                LogUtils.error("AdDataUtil.getGroupFilterId", e);
            }
        }
        putParam("group_filter_id", groupFilterId + "");
        putParam("tagCode", DeviceUtils.getAppInfo("app_package"));
        putParam("tagVer", DeviceUtils.getAppInfo("ver"));
        putParam("tagName", DeviceUtils.getAppInfo("app_name"));
    }
}
