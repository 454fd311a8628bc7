package com.bririvan.sdk.baidu;

import android.text.TextUtils;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;

/**
 * What Baidu's template feed and interstitial share: the bid from the ad's ECPM level less the
 * channel's margin, the failed load, and the template ad that reports its bid notices.
 */
public abstract class BaiduTemplateAdapter extends AdEventBase {
    public TemplateAdImpl adapter;
    public AdLoadCallback callback;

    /** A template ad whose win and loss notices are reported as this adapter's events. */
    public class Notices extends TemplateAdImpl {
        @Override
        public void biddingSuccess(long price) {
            reportBiddingSuccess();
        }

        @Override
        public void biddingFailed(long price, DMAdBiddingCode code) {
            reportBiddingFailed();
        }
    }

    public final void bid(String ecpmLevel) {
        long price = TextUtils.isEmpty(ecpmLevel) ? 0 : Long.valueOf(ecpmLevel);
        if (price < 1) {
            fail("原价低于1分钱,请求失败, ecpm = " + price);
            return;
        }
        long adjustedPrice = applyRate(price, tracker.getProfitMargin());
        tracker.setOriginalPrice(price);
        tracker.setDiscountedPrice(adjustedPrice);
        tracker.setBidTimestamp(currentTimeMillis());
        AdLogger.info(getEventTag() + "原价 = " + price + " 分,现价 = " + adjustedPrice + " 分");
        adapter.setBidPrice(adjustedPrice);
        callback.onLoadSuccess(adapter, tracker);
    }

    public final void fail(String msg) {
        AdLogger.error(getEventTag() + msg);
        if (callback != null) {
            callback.onLoadFailed(msg);
        }
    }
}
