/*
 * Answers the GroMore SDK's privacy and device-identifier queries by reading the PermissionConfig
 * given at construction. It also exposes the same settings to the mediation layer through a
 * PrivacyConfig.
 */
package com.bririvan.sdk.channel.gromore;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bririvan.sdk.common.config.PermissionConfig;

public class PermissionController extends TTCustomController {
    /**
     * Public so that PrivacyConfig can read the same settings through this controller.
     */
    public final PermissionConfig config;
    public PermissionController(ChannelImpl channel, PermissionConfig config) {
        this.config = config;
    }


    @Override
    public boolean isCanUseLocation() {
        return config.isCanGetLocation();
    }

    @Override
    public boolean alist() {
        return config.isCanGetAppList();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return config.isCanUseStorage();
    }

    @Override
    public String getDevOaid() {
        return config.getOAID();
    }

    @Override
    public boolean isCanUseAndroidId() {
        return config.isCanGetAndroidId();
    }

    @Override
    public String getAndroidId() {
        return config.getAndroidId();
    }

    @Override
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        // Returns a new PrivacyConfig on each call. It reads through this controller, so both
        // answer from one PermissionConfig.
        return new PrivacyConfig(this);
    }
}
