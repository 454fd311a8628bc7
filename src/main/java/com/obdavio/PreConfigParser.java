package com.obdavio;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reads adConfig's "pre" node: slot ids to preload, each with its count. */
public final class PreConfigParser {
    private PreConfigParser() {
    }

    public static Map<String, Integer> parse(JSONObject pre) {
        Map<String, Integer> map = new HashMap<>();
        if (pre == null) return map;
        Iterator<String> keys = pre.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            map.put(k, pre.optInt(k));
        }
        return map;
    }
}
