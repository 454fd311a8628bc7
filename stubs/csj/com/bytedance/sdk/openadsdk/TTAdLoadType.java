/*
 * Stand-in for the CSJ ad SDK's load types (a preload or a load for show).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
