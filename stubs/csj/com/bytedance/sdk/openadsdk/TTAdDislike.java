// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class TTAdDislike {
    public interface DislikeInteractionCallback {
        default void onCancel() {  }
        default void onSelected(int p0, String p1, boolean p2) {  }
        default void onShow() {  }
    }
}
