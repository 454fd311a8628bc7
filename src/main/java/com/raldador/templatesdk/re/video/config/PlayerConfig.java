package com.raldador.templatesdk.re.video.config;

/**
 * Player settings.
 */
public final class PlayerConfig {
    private static boolean useDefaultNetworkEventProducer = true;

    private PlayerConfig() {
    }

    public static void setUseDefaultNetworkEventProducer(boolean use) {
        useDefaultNetworkEventProducer = use;
    }

    public static boolean isUseDefaultNetworkEventProducer() {
        return useDefaultNetworkEventProducer;
    }
}
