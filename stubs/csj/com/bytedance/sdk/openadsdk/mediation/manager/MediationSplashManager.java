/*
 * Stand-in for GroMore's splash mediation manager: nothing to free in the stand-in.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager {
    public void destroy() {}
}
