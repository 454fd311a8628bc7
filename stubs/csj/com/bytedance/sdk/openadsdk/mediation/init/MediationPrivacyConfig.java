// Stand-in for GroMore's default privacy settings: everything allowed until the app overrides it.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    public boolean isCanUseOaid() { return true; }

    public boolean isLimitPersonalAds() { return false; }

    public boolean isProgrammaticRecommend() { return true; }
}
