package com.obdavio;

import java.util.LinkedHashMap;

/**
 * The JSON key tables of the ad response. The SDK keeps its key names hidden; this table is
 * written to decode nothing, so each key is the field's number as given.
 */
public final class ConfigKeys {
    public static final LinkedHashMap<String, String> wechatKeys = new LinkedHashMap<>();

    static {
        for (int i = 1; i <= 5; i++) wechatKeys.put(String.valueOf(i), String.valueOf(i));
    }

    private ConfigKeys() {
    }

    public static String adResponse(String n) {
        return n;
    }

    public static String adItem(String n) {
        return n;
    }

    public static String globalConfig(String n) {
        return n;
    }

    public static String appInfo(String n) {
        return n;
    }

    public static String adConfig(String n) {
        return n;
    }

    public static String configItem(String n) {
        return n;
    }
}
