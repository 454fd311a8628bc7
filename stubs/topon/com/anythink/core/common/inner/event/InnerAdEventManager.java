/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * holds the event listener of each shown ad by its request id.
 */
package com.anythink.core.common.inner.event;

import com.anythink.core.common.inner.error.InnerAdError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InnerAdEventManager {
    private static final InnerAdEventManager INSTANCE = new InnerAdEventManager();
    private final Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    public static InnerAdEventManager getInstance() {
        return INSTANCE;
    }

    public void addListener(String requestId, EventListener listener) {
        if (requestId != null && listener != null) listeners.put(requestId, listener);
    }

    public void removeListener(String requestId) {
        if (requestId != null) listeners.remove(requestId);
    }

    public interface EventListener {
        void onAdImpression(InnerAdEventInfo eventInfo);

        void onAdClick(InnerAdEventInfo eventInfo);

        void onAdClose();

        void onVideoStart();

        void onVideoEnd();

        void onVideoError(InnerAdError adError);

        void onReward();

        void onDeeplinkCallback(boolean success);
    }
}
