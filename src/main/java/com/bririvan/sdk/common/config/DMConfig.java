/*
 * Holds process-wide permission settings: the static defaultPermissionConfig is shared by every
 * DMConfig instance, setPermission replaces it for all of them, and getPermissionConfig reads it
 * back.
 */
package com.bririvan.sdk.common.config;

/**
 * 全局SDK配置
 */
@SuppressWarnings("unused")
public class DMConfig {

    /**
     * PermissionConfig is abstract, so the default is an anonymous subclass; each override only
     * calls super, giving true for every permission and empty strings for the Android ID and OAID.
     */
    public static PermissionConfig defaultPermissionConfig = new PermissionConfig() {
        @Override
        public boolean isUsePersonalRecommend() {
            return super.isUsePersonalRecommend();
        }

        @Override
        public boolean isCanUseStorage() {
            return super.isCanUseStorage();
        }

        @Override
        public boolean isCanGetLocation() {
            return super.isCanGetLocation();
        }

        @Override
        public boolean isCanGetAppList() {
            return super.isCanGetAppList();
        }

        @Override
        public boolean isCanGetAndroidId() {
            return super.isCanGetAndroidId();
        }

        @Override
        public boolean isCanGetOAID() {
            return super.isCanGetOAID();
        }

        @Override
        public String getAndroidId() {
            return super.getAndroidId();
        }

        @Override
        public String getOAID() {
            return super.getOAID();
        }
    };

    /**
     * 配置权限获取
     */
    public DMConfig setPermission(PermissionConfig config) {
        // Replaces the shared static, so the new settings apply to later reads through any
        // instance.
        defaultPermissionConfig = config;
        return this;
    }

    public PermissionConfig getPermissionConfig(){
        return defaultPermissionConfig;
    }
}
