/*
 * Default behaviour for an ad network channel: every ad format request fails through its listener
 * unless a subclass overrides it. requestSplashAd first runs initPlatformConfig, which copies this
 * platform's app id and zone options from the SDK-wide DSP option list, then requires a non-empty
 * appId and isReady() before handing off to initChannel. addConfig later uses the same appId and
 * zoneOptions to fill a ChannelAdTracker for one ad code id. Subclasses supply getPlatformId,
 * which selects their DSP option, and isAvailable.
 */
package com.bririvan.sdk.base;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.ad.AdChannel;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.listener.AdLoadListener;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.adload.SelfRenderLoadListener;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

import java.util.Iterator;
import java.util.List;

public abstract class BaseAdChannel implements AdChannel {
    public String appId;
    public List<UnionConfig.UnionZoneOption> zoneOptions;

    public BaseAdChannel() {
        // Starts empty, so requestSplashAd fails with the empty-app-id message until
        // initPlatformConfig finds a matching option.
        this.appId = "";
    }

    public String getChannelName() {
        // Derived from the runtime class name, so each subclass reports its own name in logs.
        return CommonUtils.stripChannelName(this.getClass().getName());
    }

    /**
     * With this default a splash request never reaches initChannel; subclasses must override it to
     * report readiness.
     */
    public boolean isReady(){
        return false;
    }

    public void initChannel(Context context, DMAdConfig configBridge, EventReporter dataEvent, AdRenderListener listener){

    }

    /**
     * Every failure path, including any Throwable thrown from config lookup or initChannel, ends
     * in listener.onLoadFail with a description.
     */
    public void requestSplashAd(Context context, DMAdConfig configBridge, EventReporter dataEvent, AdRenderListener listener) {
        try {
            AdLogger.info("触发开屏请求的渠道 : " + this.getChannelName());
            this.initPlatformConfig();
            if(TextUtils.isEmpty(this.appId)){
                this.notifyFailure(listener, "渠道AppId获取为空");
            }else if(isReady()){
                this.initChannel(context, configBridge, dataEvent, listener);
            }else{
                this.notifyFailure(listener, "渠道还未初始化完成");
            }
        } catch (Throwable e) {
            this.notifyFailure(listener, "处理开屏请求异常 :" + e);
        }
    }

    public void notifyFailure(AdRenderListener listener, String desc) {
        if (listener != null) {
            listener.onLoadFail(desc);
        }
    }

    public void notifyDmFailure(AdLoadCallback listener, String desc) {
        if (listener != null) {
            listener.onLoadFailed(desc);
        }
    }

    public void requestBanner(Context context, DMAdConfig configBridge,  EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
        notifyDmFailure(listener, "该渠道未接入banner广告");
    }

    /**
     * Template feed requests; this always fails.
     */
    public void requestSelfRender(Context context, DMAdConfig configBridge, EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
        notifyDmFailure(listener, "该渠道未接入模版信息流广告");
    }

    /**
     * Reward video requests; this always fails.
     */
    public void requestSelfRender(Context context, DMAdConfig configBridge, EventReporter dataEvent, boolean isCache, AdRenderListener listener) {
        notifyFailure(listener, "该渠道未接入激励视频广告");
    }

    public void requestInterstitial(Context context, DMAdConfig configBridge, EventReporter dataEvent, boolean isCache, AdLoadCallback listener) {
        notifyDmFailure(listener, "该渠道未接入插屏广告");
    }

    /** Starts the network's own SDK; channels without one do nothing. */
    public void initChannelSdk(Context context, DMConfig config) {
    }

    /** Whether the network's SDK is in the app. */
    public abstract boolean isAvailable();

    /**
     * The caller must pass a SelfRenderLoadListener or null: the cast throws ClassCastException
     * for any other AdLoadListener, while null passes the cast and is ignored.
     */
    public void requestSelfRender(Context context, DMAdConfig configBridge, EventReporter dataEvent, boolean isCache, AdLoadListener listener) {
        SelfRenderLoadListener loadListener = (SelfRenderLoadListener)listener;
        if (loadListener != null) {
            loadListener.onLoadFailed("该渠道未接入自渲染信息流广告");
        }
    }

    public abstract int getPlatformId();

    // Takes the app id and zone options from the first DSP option of this platform
    public void initPlatformConfig() {
        try {
            List<UnionConfig.UnionDspOption> dspOptionList = SdkEnvironment.getTracker().getUnionDspOptions();
            if (dspOptionList != null && dspOptionList.size() > 0) {
                Iterator<UnionConfig.UnionDspOption> iterator = dspOptionList.iterator();
                UnionConfig.UnionDspOption option;
                // The loop stops at the first non-null option whose DSP id equals getPlatformId();
                // if none matches, it returns and appId and zoneOptions keep their earlier values.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    option = iterator.next();
                } while(option == null || option.getUnionDspId() != this.getPlatformId());
                appId = option.getUnionAppid();
                zoneOptions =  option.getUnionZoneOptionList();
            }
        } catch (Throwable e) {
            // A Throwable here is only logged, so appId and zoneOptions may keep their earlier
            // values.
            AdLogger.error(this.getChannelName() + "initPlatformAdConfig()异常 : " + e);
        }
    }

    /**
     * Must run after initPlatformConfig, since it copies appId and matches zoneOptions; source id,
     * app id and code id are always set, while channel code id, profit margin and expand data
     * change only when a zone option's ad zone id equals oriCodeId.
     */
    public void addConfig(ChannelAdTracker adTrack, String oriCodeId, String tag){
        if(adTrack != null){
            try {
                adTrack.setChannelSourceId(this.getPlatformId());
                adTrack.setAppId(appId);
                adTrack.setDmCodeId(oriCodeId);
                if(zoneOptions != null && zoneOptions.size() > 0){
                    // Only the first zone option matching the code id is applied
                    for (UnionConfig.UnionZoneOption option : zoneOptions) {
                        if (option != null && option.getAdZoneId().equals(oriCodeId)) {
                            adTrack.setChannelCodeId(option.getUnionAdZoneId());
                            adTrack.setProfitMargin(option.getProfitMargin());
                            adTrack.setExpandData(option.getExpandData());
                            break;
                        }
                    }
                }
                AdLogger.debug(getChannelName() + tag + adTrack);
            }catch (Throwable throable){
                // An exception here leaves the tracker partly filled, since the setters before it
                // have already run.
                AdLogger.error(this.getChannelName() + "addConfig()发生异常 : " + throable);
            }
        }
    }
}
