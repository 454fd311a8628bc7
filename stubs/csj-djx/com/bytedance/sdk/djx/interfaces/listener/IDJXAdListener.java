/* Stand-in for the DJX SDK's own ad listener: its ad request failing. */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> map) {
    }
}
