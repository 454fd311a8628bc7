/* Stand-in for the result of the app's own unlock ad that the app hands the DJX SDK. */
package com.bytedance.sdk.djx;

import java.util.Map;

public final class DJXRewardAdResult {
    private final boolean verify;

    public DJXRewardAdResult(boolean verify, Map<String, Object> extra, int rewardType, String message) {
        this.verify = verify;
    }

    public boolean isVerify() {
        return verify;
    }
}
