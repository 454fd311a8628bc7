// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: the ids of the app's native ad layout.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
}
