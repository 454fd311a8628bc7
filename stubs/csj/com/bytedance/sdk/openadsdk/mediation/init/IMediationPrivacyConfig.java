// Stand-in for GroMore's privacy settings interface (com.bytedance.sdk.openadsdk.mediation.init): what the app allows the mediated networks.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isCanUseOaid();

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
