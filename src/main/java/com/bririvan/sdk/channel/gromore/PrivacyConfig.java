/*
 * Turns the shared PermissionConfig into GroMore mediation privacy answers, reading it through a
 * PermissionController on every call.
 */
package com.bririvan.sdk.channel.gromore;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public class PrivacyConfig extends MediationPrivacyConfig {
    public final PermissionController permissionController;
    public PrivacyConfig(PermissionController permissionController) {
        this.permissionController = permissionController;
    }

    @Override
    public boolean isCanUseOaid() {
        return permissionController.config.isCanGetOAID();
    }

    /**
     * The negation of usePersonalRecommend, so this and isProgrammaticRecommend always disagree.
     * For example, true there gives false here.
     */
    @Override
    public boolean isLimitPersonalAds() {
        return !permissionController.config.isUsePersonalRecommend();
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return permissionController.config.isUsePersonalRecommend();
    }
}
