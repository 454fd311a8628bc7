/* Stand-in for the DJX SDK's privacy settings that the app overrides. */
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
