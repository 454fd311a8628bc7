/*
 * Holds the ad configuration in static fields, so every AdConfig2 instance reads and writes the
 * same shared data. Getters replace a null field with a new empty collection, so callers never
 * receive null. getAppPackages and getDislikeReasons also fill an empty collection with built-in
 * defaults. Setters store the caller's reference without copying it.
 */
package com.bririvan.sdk.config;

import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.util.AdLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：广告配置
 */

public class AdConfig2 {

    /**
     * Because these fields are static, a setter call on any instance changes what every other
     * instance returns.
     */
    public static List<Config.MediaOption> mediaOptions = new ArrayList<>();  //广告位配置
    public static List<String> appPackages = new ArrayList<>();  //应用包名集合
    public static Map<Integer, String> dislikeReasons = new HashMap<>();  //不喜欢原因
    public static List<Config.TargetOptionV2> targetOptions = new ArrayList<>();  //通用配置V2
    public static List<String> marketPackages = new ArrayList<>();  //应用商店包名

    /**
     * A null list is replaced and stored back, so callers can iterate the result without checking
     * for null.
     */
    public List<Config.MediaOption> getMediaOptions() {
        if (mediaOptions == null) {
            mediaOptions = new ArrayList<>();
        }
        return mediaOptions;
    }

    public void setMediaOptions(List<Config.MediaOption> adConfigNumId) {
        mediaOptions = adConfigNumId;
    }

    public List<String> getAppPackages() {
        if (appPackages == null) {
            appPackages = new ArrayList<>();
        }
        // An empty list is filled in place with 15 fixed package names and the event is logged. If
        // a setter stored an empty list, that same list object is the one that gets filled.
        if (appPackages.isEmpty()) {
            appPackages.add("com.taobao.taobao");
            appPackages.add("com.jingdong.app.mall");
            appPackages.add("com.sankuai.meituan");
            appPackages.add("com.sankuai.meituan.takeoutnew");
            appPackages.add("com.taobao.idlefish");
            appPackages.add("com.smile.gifmaker");
            appPackages.add("com.kuaishou.nebula");
            appPackages.add("com.baidu.searchbox");
            appPackages.add("com.eg.android.AlipayGphone");
            appPackages.add("com.aliyun.tongyi");
            appPackages.add("com.xunmeng.pinduoduo");
            appPackages.add("com.ss.android.ugc.aweme.lite");
            appPackages.add("com.ss.android.ugc.aweme");
            appPackages.add("com.ss.android.article.news");
            appPackages.add("com.ss.android.ugc.livelite");
            AdLogger.error("app启动使用默认值");
        }
        return appPackages;
    }

    public void setAppPackages(List<String> appList) {
        appPackages = appList;
    }

    /**
     * A null map is replaced; an empty map is filled with four reasons under keys 101 to 104, so a
     * later empty map from the setter is refilled on the next read.
     */
    public Map<Integer, String> getDislikeReasons() {
        if (dislikeReasons == null) {
            dislikeReasons = new HashMap<>();
        }
        if (dislikeReasons.isEmpty()) {
            dislikeReasons.put(101, "不感兴趣");
            dislikeReasons.put(102, "已经看过了");
            dislikeReasons.put(103, "广告质量差");
            dislikeReasons.put(104, "屏蔽此类广告");
        }
        return dislikeReasons;
    }

    /**
     * Passing null or an empty map here is not final: getDislikeReasons replaces or refills it on
     * the next call.
     */
    public void setDislikeReasons(Map<Integer, String> dislikeMap) {
        dislikeReasons = dislikeMap;
    }

    public List<Config.TargetOptionV2> getTargetOptions() {
        if (targetOptions == null) {
            targetOptions = new ArrayList<>();
        }
        return targetOptions;
    }

    public void setTargetOptions(List<Config.TargetOptionV2> adConfigOption) {
        targetOptions = adConfigOption;
    }

    public List<String> getMarketPackages() {
        if (marketPackages == null) {
            marketPackages = new ArrayList<>();
        }
        return marketPackages;
    }

    public void setMarketPackages(List<String> marketList) {
        marketPackages = marketList;
    }

    /**
     * The fields are read directly instead of through the getters, so a null field prints as null,
     * and the defaults appear only after a getter has filled them.
     */
    @Override
    public String toString() {
        return "AdConfig{" +
                "广告位配置= " + mediaOptions +
                ", appList= " + appPackages +
                ", dislikeMap= " + dislikeReasons +
                ", 通用配置V2= " + targetOptions +
                ", MarketList= " + marketPackages +
                '}';
    }
}
