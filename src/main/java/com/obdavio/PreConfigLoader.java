package com.obdavio;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the latest preload settings. */
public final class PreConfigLoader {
    private static final Map<String, Integer> PRELOAD = new ConcurrentHashMap<>();

    private PreConfigLoader() {
    }

    public static void load(Map<String, Integer> config) {
        if (config == null || config.isEmpty()) return;
        PRELOAD.putAll(config);
    }

    public static Map<String, Integer> get() {
        return Collections.unmodifiableMap(PRELOAD);
    }
}
