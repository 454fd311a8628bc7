/*
 * Holds process-wide shared state for the supply ad code and turns one ad JSON object into a Bean.
 * toBean copies nine fields with opt getters, so missing keys become empty strings or 0 instead of
 * throwing.
 */
package cj.mobile.ad.supply;

import cj.mobile.ad.supply.reward.RewardListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SupplyCommon {
    public static String url = "";
    public static Map<String, RewardListener> rewardListenerMap = new HashMap<>();

    public static Bean toBean(JSONObject jo) {
        Bean bean = new Bean();
        bean.setAp(jo.optString("ap"));
        bean.setD_url(jo.optString("d_url"));
        bean.setDesc(jo.optString("desc"));
        bean.setTitle(jo.optString("title"));
        bean.setTp(jo.optInt("tp"));
        bean.setUid(jo.optString("uid"));
        bean.setUrl(jo.optString("url"));
        bean.setTs(jo.optInt("ts"));
        bean.setT_url(jo.optString("t_url"));
        return bean;
    }
}
