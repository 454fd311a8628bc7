/*
 * Carries the privacy switches and host-supplied device data that a host app grants before ad
 * initialization. The Builder collects values through chained setters, and build() writes all
 * twelve Builder fields into a new config in one pass. The config exposes only getters.
 * InitSDKManager.init stores the result in OuterValueTable.config, or builds an all-defaults
 * config when null is passed. The Builder's boolean defaults match the outer defaults, but its
 * oaid and androidId start as null rather than the empty string, so a built config returns null
 * from those getters unless they were set.
 */
package com.jalnotra.open;

import java.util.List;

/**
 * @desc: 接入方自己获取的隐私权限信息, 由于AAR包存在一些隐私权限限制, 有一些授权动作需要上层接入方申请并传递
 */

public class AdViewPrivacyConfig {

    //以下参数广告初始化时设置生效
    private boolean personalizedEnable = true; //广告个性化推荐开关
    private boolean canUseOAID = true; //是否用OAID，需先安装oaid库
    private boolean canUseLocation = false; //是否使用定位，前台定位
    private boolean canUseWifiStatus = true;  //是否获取WIFI状态
    private boolean canGetAppList = false;   //是否获取App列表
    private boolean canUseAndroidId = true;  //是否获取AndroidId
    private boolean canWriteExternal = false;  //是否允许写外部存储
    private boolean canUsePhoneState = false;  //是否使用电话状态

    //以下接口支持单独动态设置
    private String oaid = "";  //OAID
    /**
     * These empty-string defaults only survive for a config made with new AdViewPrivacyConfig();
     * build() overwrites both with the Builder's values.
     */
    private String androidId = "";  //Android ID
    private List<String> appList;  //获取的app列表, 单独配置
    private Location location = null; //经纬度信息可单独动态设置,格式: 纬度,经度

    /**
     * 获取个性化广告开关 默认开启
     *
     * @return
     */
    public boolean isPersonalizedEnable() {
        return personalizedEnable;
    }

    /**
     * 是否支持获取OAID,需要导入应用对应的 com.bun.miitmdid ID.aar 及oaid_cert.pem
     * SDK内部不支持, 需要接入方在调用时反射获取
     *
     * @return
     */
    public boolean isCanUseOAID() {
        return canUseOAID;
    }

    /**
     * 是否能够获取定位
     *
     * @return
     */
    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    /**
     * 是否启用wifi状态
     *
     * @return
     */
    public boolean isCanUseWifiStatus() {
        return canUseWifiStatus;
    }

    /**
     * 是否支持获取应用列表
     *
     * @return
     */
    public boolean isCanGetAppList() {
        return canGetAppList;
    }

    /**
     * 是否支持获取AndroidId
     *
     * @return
     */
    public boolean isCanUseAndroidId() {
        return canUseAndroidId;
    }

    /**
     * 是否支持写外部存储空间
     *
     * @return
     */
    public boolean isCanWriteExternal() {
        return canWriteExternal;
    }

    /**
     * 是否支持READ_PHONE_STATE权限
     *
     * @return
     */
    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    /**
     * Null unless setAppList was called; this is the same list object the caller passed, so later
     * changes to that list show through here.
     */
    public List<String> getAppList() {
        return appList;
    }

    /**
     * Null unless setLocation was called on the Builder.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * 经纬度数据
     */
    public static class Location {

        /**
         * Package-private and always replaced by the constructor; a null argument is stored as
         * null.
         */
        String latitude = "";
        String longitude = "";


        /**
         * Takes longitude first, then latitude, so new Location("116.4", "39.9") gives
         * getLatitude() "39.9" and getLongitude() "116.4".
         */
        public Location(String longitude, String latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        /**
         * 获取纬度
         *
         * @return
         */
        public String getLatitude() {
            return latitude;
        }

        /**
         * 获取经度
         *
         * @return
         */
        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * Each setter overwrites one field and returns this, so calling a setter twice keeps the last
     * value; build() can be called again and yields a fresh config from the current values each
     * time.
     */
    public static class Builder {

        private boolean personalizedEnable = true; //广告个性化推荐开关
        private boolean canUseOAID = true; //是否用OAID，需先安装oaid库
        private boolean canUseLocation = false; //是否使用定位，前台定位
        private boolean canUseWifiStatus = true;  //是否获取WIFI状态
        private boolean canGetAppList = false;   //是否获取App列表
        private boolean canUseAndroidId = true;  //是否获取androidId
        private boolean canWriteExternal = false;  //是否允许写外置存储
        private boolean canUsePhoneState = false;  //是否使用电话状态

        /**
         * Null until set, unlike the outer class's empty-string defaults; build() passes the null
         * through unchanged.
         */
        private String oaid;
        private String androidId;
        private List<String> appList;
        private Location location;


        /**
         * 设置是否开启个性化广告
         *
         * @param personalizedEnable
         * @return
         */
        public Builder personalizedEnable(boolean personalizedEnable) {
            this.personalizedEnable = personalizedEnable;
            return this;
        }

        /**
         * 是否能够获取定位，默认禁止 ，前台定位
         *
         * @param canUseLocation
         * @return
         */
        public Builder isCanUseLocation(boolean canUseLocation) {
            this.canUseLocation = canUseLocation;
            return this;
        }

        /**
         * 是否能够获取wifi状态, 默认允许
         *
         * @param canUseWifiStatus
         * @return
         */
        public Builder isCanUseWifiStatus(boolean canUseWifiStatus) {
            this.canUseWifiStatus = canUseWifiStatus;
            return this;
        }

        /**
         * 是否能够获取应用列表, 默认禁止
         *
         * @param canGetAppList
         * @return
         */
        public Builder isCanGetAppList(boolean canGetAppList) {
            this.canGetAppList = canGetAppList;
            return this;
        }

        /**
         * 是否能够获取ANDROID_ID, 默认允许
         *
         * @param canUseAndroidId
         * @return
         */
        public Builder isCanUseAndroidId(boolean canUseAndroidId) {
            this.canUseAndroidId = canUseAndroidId;
            return this;
        }

        /**
         * 是否能够写外部存储, 默认禁止
         *
         * @param canWriteExternal
         * @return
         */
        public Builder isCanUseWriteExternal(boolean canWriteExternal) {
            // Sets canWriteExternal, which the built config reports through isCanWriteExternal.
            this.canWriteExternal = canWriteExternal;
            return this;
        }

        /**
         * 是否能够获取oaid, 默认允许
         *
         * @param canUseOAID
         * @return
         */
        public Builder isCanUseOAID(boolean canUseOAID) {
            this.canUseOAID = canUseOAID;
            return this;
        }

        /**
         * 是否能够获取电话状态权限，默认禁止
         *
         * @param canUsePhoneState
         * @return
         */
        public Builder isCanUsePhoneState(boolean canUsePhoneState) {
            this.canUsePhoneState = canUsePhoneState;
            return this;
        }

        /**
         * 自定义OAID,可在初始化及动态更新时均可设置
         *
         * @param oaid
         * @return
         */
        public Builder setOAID(String oaid) {
            this.oaid = oaid;
            return this;
        }

        /**
         * 设置经纬度数据,可在初始化及动态更新时均可设置
         *
         * @param location
         * @return
         */
        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        /**
         * 自定义AndroidId,可在初始化及动态更新时均可设置
         *
         * @param androidId
         * @return
         */
        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        /**
         * 设置包名数组, 可在初始化及动态更新时均可设置
         *
         * @return
         */
        public Builder setAppList(List<String> appList) {
            this.appList = appList;
            return this;
        }

        /**
         * 构建配置对象
         *
         * @return
         */
        public AdViewPrivacyConfig build() {
            // A nested class may assign the outer class's private fields directly, so no setters
            // are needed on the config.
            AdViewPrivacyConfig adViewPrivacyConfig = new AdViewPrivacyConfig();
            adViewPrivacyConfig.canUseAndroidId = canUseAndroidId;
            adViewPrivacyConfig.personalizedEnable = personalizedEnable;
            adViewPrivacyConfig.canUseLocation = canUseLocation;
            adViewPrivacyConfig.canUseWifiStatus = canUseWifiStatus;
            adViewPrivacyConfig.canGetAppList = canGetAppList;
            adViewPrivacyConfig.canWriteExternal = canWriteExternal;
            adViewPrivacyConfig.canUseOAID = canUseOAID;
            adViewPrivacyConfig.canUsePhoneState = canUsePhoneState;
            adViewPrivacyConfig.oaid = oaid;
            adViewPrivacyConfig.androidId = androidId;
            adViewPrivacyConfig.appList = appList;
            adViewPrivacyConfig.location = location;
            return adViewPrivacyConfig;
        }

    }
}
