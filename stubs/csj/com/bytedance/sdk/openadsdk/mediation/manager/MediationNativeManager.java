/*
 * Stand-in for GroMore's manager of a feed ad: whether the ad is an express (template) one.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {
    private final boolean express;

    public MediationNativeManager(boolean express) { this.express = express; }

    public boolean isExpress() { return express; }
}
