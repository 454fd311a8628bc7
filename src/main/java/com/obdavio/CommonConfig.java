package com.obdavio;

import org.json.JSONObject;

/** adConfig's commonConfig node. */
public class CommonConfig {
    public int closeDelay;
    public int countdown;

    /** Null for a missing node. */
    public static CommonConfig parse(JSONObject json) {
        if (json == null) return null;
        CommonConfig c = new CommonConfig();
        c.closeDelay = json.optInt("closeDelay");
        c.countdown = json.optInt("countdown");
        return c;
    }
}
