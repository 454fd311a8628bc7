/* Stand-in for the DJX drama feed's listener: the player events, the feed's own, and a view the app lays over a page. */
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDrawListener extends DJXPlayerListener {
    public View createCustomView(ViewGroup container, Map<String, Object> map) {
        return null;
    }

    public void onChannelTabChange(int channel) {
    }

    public void onDJXRefreshFinish() {
    }

    public void onDJXReportResult(boolean ok, Map<String, Object> map) {
    }
}
