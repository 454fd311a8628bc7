/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * holds the element listener and render config of each shown mixed ad by its request id.
 */
package com.anythink.core.common.inner.mixad;

import com.anythink.core.common.inner.mixad.render.config.RenderConfig;
import com.anythink.core.common.nativead.render.base.NativeAdViewCreator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MixAdCallbackManager {
    private static final MixAdCallbackManager INSTANCE = new MixAdCallbackManager();
    private final Map<String, NativeAdViewCreator.ElementListener> elementListeners = new ConcurrentHashMap<>();
    private final Map<String, RenderConfig> renderConfigs = new ConcurrentHashMap<>();

    public static MixAdCallbackManager getInstance() {
        return INSTANCE;
    }

    public void putElementListener(String requestId, NativeAdViewCreator.ElementListener listener) {
        if (requestId != null && listener != null) elementListeners.put(requestId, listener);
    }

    public void putRenderConfig(String requestId, RenderConfig config) {
        if (requestId != null && config != null) renderConfigs.put(requestId, config);
    }
}
