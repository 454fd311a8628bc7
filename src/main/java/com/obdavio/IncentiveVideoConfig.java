package com.obdavio;

import org.json.JSONObject;

/** adConfig's incentiveVideoConfig node: when the reward is granted and when skip shows. */
public class IncentiveVideoConfig {
    public int rewardTime;
    public int skipTime;

    /** Null for a missing node. */
    public static IncentiveVideoConfig parse(JSONObject json) {
        if (json == null) return null;
        IncentiveVideoConfig c = new IncentiveVideoConfig();
        c.rewardTime = json.optInt("rewardTime");
        c.skipTime = json.optInt("skipTime");
        return c;
    }
}
