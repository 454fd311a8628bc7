/*
 * Wraps one channel's loaded ad, template or native, together with its channel, a tracker and
 * cache metadata. The constructors copy the channel name and bid price once, so later price
 * changes on the wrapped ad are not seen by getBidPrice. The expiry stays zero until
 * updateExpireTime stamps it, and isValid checks that stamp against the wall clock.
 */
package com.bririvan.sdk.channel;

import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.CommonUtils;

/**
 * 渠道广告对象, 保存各个渠道广告信息({@link DMTemplateAd}, {@link BaseAdChannel})
 */

public class ChannelAd {
    /**
     * Each constructor sets exactly one of templateAd and nativeAd, and the other stays null.
     */
    public BaseAdChannel channel;
    public DMTemplateAd templateAd;
    public DMNativeAd nativeAd;
    public String channelName = "";
    /**
     * Logged by the aggregator in 分. It stays zero when the ad passed in was null.
     */
    public long bidPrice = 0L;
    public long expireTime = 0L;
    public String codeId = "";
    public boolean rewardRendered = false;
    public ChannelAdTracker tracker;

    public ChannelAd(BaseAdChannel channel, DMTemplateAd ad, ChannelAdTracker adTracker) {
        this.channel = channel;
        this.templateAd = ad;
        if (channel != null) {
            channelName = channel.getChannelName();
        }
        if (ad != null) {
            bidPrice = ad.getBidPrice();
        }
        this.tracker = adTracker;
    }

    public ChannelAd(BaseAdChannel channel, DMNativeAd nativeAd, ChannelAdTracker adTracker) {
        this.channel = channel;
        this.nativeAd = nativeAd;
        if (channel != null) {
            channelName = channel.getChannelName();
        }
        if (nativeAd != null) {
            bidPrice = nativeAd.getBidPrice();
        }
        this.tracker = adTracker;
    }

    /**
     * 返回广告渠道
     */
    public BaseAdChannel getChannel() {
        return this.channel;
    }

    /**
     * 返回渲染广告对象
     */
    public DMTemplateAd getTemplateAd() {
        return this.templateAd;
    }

    /**
     * 返回自渲染广告对象
     */
    public DMNativeAd getNativeAd() {
        return this.nativeAd;
    }

    /**
     * 返回广告报价
     */
    public long getBidPrice() {
        return bidPrice;
    }

    /**
     * 获取渠道名称
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * 广告是否还在有效期
     */
    public boolean isValid() {
        // Zero means the expiry was never stamped, so an ad that was never cached counts as
        // invalid rather than valid forever.
        if (expireTime == 0) {
            return false;
        }
        return System.currentTimeMillis() < expireTime;
    }

    /**
     * 缓存广告能够使用的最晚时间
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * 从当前时间起重新计算有效期
     */
    public void updateExpireTime() {
        // Uses wall-clock time, so a change to the device clock shifts validity. Each call
        // restarts the window from now.
        this.expireTime = System.currentTimeMillis() + AdConstants.cacheValidity;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public boolean isRewardRendered() {
        return rewardRendered;
    }

    public void setRewardRendered(boolean rewardVideoRenderSuccess) {
        this.rewardRendered = rewardVideoRenderSuccess;
    }

    public ChannelAdTracker getTracker() {
        return tracker;
    }

    @Override
    public String toString() {
        // nativeAd is omitted, so a native entry prints only its channel, tracker and metadata.
        return "\n" +
                "{ 渠道 : " + channelName +
                ", price : " + bidPrice +
                ", 广告位ID : " + codeId +
                ", 有效期至 : " + CommonUtils.formatTime(expireTime) +
                ", 激励视频是否渲染成功 : " +
                rewardRendered + ", " +
                "ChannelAdTracker= " + tracker +
                ", channel= " + channel +
                ", DMTemplateAd= " + templateAd +
                "}";
    }

}
