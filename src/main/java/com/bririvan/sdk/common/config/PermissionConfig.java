/*
 * Base for privacy switches the SDK reads: each permission check returns true and each ID getter
 * returns an empty string unless a subclass overrides it.
 */
package com.bririvan.sdk.common.config;

/**
 * Abstract without abstract methods, so it can be created only through a subclass, such as the
 * anonymous default in DMConfig.
 */
public abstract class PermissionConfig {

    /**
     * 是否使用个性化推荐
     */
    public boolean isUsePersonalRecommend() {
        return true;
    }

    /**
     * 是否允许使用存储权限
     */
    public boolean isCanUseStorage() {
        return true;
    }

    /**
     * 是否允许获取位置信息
     */
    public boolean isCanGetLocation() {
        return true;
    }

    /**
     * 是否允许获取安装列表
     */
    public boolean isCanGetAppList() {
        return true;
    }

    /**
     * 是否允许获取对应的安卓id
     */
    public boolean isCanGetAndroidId() {
        return true;
    }

    /**
     * 是否允许获取OAID
     */
    public boolean isCanGetOAID() {
        return true;
    }

    /**
     * 获取AndroidId的方法，默认返回空字符串
     */
    public String getAndroidId() {
        return "";
    }

    /**
     * 获取OAID的方法，默认返回空字符串
     */
    public String getOAID() {
        return "";
    }
}
