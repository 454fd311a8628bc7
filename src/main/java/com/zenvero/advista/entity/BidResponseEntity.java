package com.zenvero.advista.entity;

import java.util.ArrayList;

/** The ad server's answer: code 0 with ads and slot data, or an error code and message. */
public class BidResponseEntity {
    public int code;
    public String msg;
    public String requestId;
    public int spaceType;
    public ArrayList<AdsBean> ads = new ArrayList<>();
    public SlotDataBean slotData;

    public static class AdsBean {
        public int bidType;
        public int ecpm;
        public String title;
        public String desc;
        public String materialUrl;
        public String deeplink;
        public String landingPage;
        public int clickArea;
        /** Seconds of the video or countdown; 0 for none. */
        public int duration;
        public CouponInfoBean couponInfo;
        public BtnInteractionInfoBean btnInteractionInfo;

        public static class CouponInfoBean {
            public int type;
            public int threshold;
            public int value;
        }

        public static class BtnInteractionInfoBean {
            public int type;
        }
    }

    public static class SlotDataBean {
        public int redirectBehavior;
        public boolean autoClose;
        public int groupFilterId;
        /** Seconds an unshown ad stays valid. */
        public int expireSeconds;
    }
}
