package com.bririvan.sdk.adapter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers of the custom adapters.
 */
public class DMAdapterUtils {
    /**
     * The custom parameters that WindMill's console gives a custom network: the JSON object under
     * "custom_info" of its server extras, as a map of its values as text; empty when it is absent or not JSON.
     */
    public static Map<String, Object> getSigmobCustomParams(Map<String, Object> serverExtra) {
        Map<String, Object> params = new HashMap<>();
        Object info = serverExtra == null ? null : serverExtra.get("custom_info");
        if (info == null) {
            return params;
        }
        try {
            JSONObject json = new JSONObject(info.toString());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.getString(key));
            }
        } catch (Exception e) {
            // not JSON: no custom parameters
        }
        return params;
    }
}
