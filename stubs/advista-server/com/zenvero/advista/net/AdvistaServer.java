/*
 * Stand-in for the AdVista ad server (the SDK's ad-serving side, which the tree never shows).
 * bid answers a request from its input: no slot id is error 40001, otherwise one ad for the slot
 * and scene, priced by the system property "advista.ecpm" (default 100). report keeps each event
 * log and prints it.
 */
package com.zenvero.advista.net;

import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.entity.BidResponseEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdvistaServer {
    public static final List<JSONObject> reports = new ArrayList<>();
    private static int requests;

    public static synchronized BidResponseEntity bid(BidRequestEntity request) {
        BidResponseEntity response = new BidResponseEntity();
        response.requestId = "req-" + (++requests);
        if (request.sposId == null || request.sposId.isEmpty()) {
            response.code = 40001;
            response.msg = "sposId is empty";
            return response;
        }
        response.spaceType = request.scene.ordinal() + 1;
        BidResponseEntity.AdsBean ad = new BidResponseEntity.AdsBean();
        ad.ecpm = Integer.getInteger("advista.ecpm", 100);
        ad.title = "AdVista " + request.scene.name();
        ad.desc = "slot " + request.sposId;
        ad.landingPage = "https://advista.test/ldp?spos=" + request.sposId;
        ad.duration = request.scene == BidRequestEntity.SpaceScene.reward ? 15 : 5;
        ad.btnInteractionInfo = new BidResponseEntity.AdsBean.BtnInteractionInfoBean();
        response.ads.add(ad);
        response.slotData = new BidResponseEntity.SlotDataBean();
        response.slotData.autoClose = request.scene == BidRequestEntity.SpaceScene.splash;
        response.slotData.expireSeconds = 1800;
        return response;
    }

    public static synchronized void report(JSONObject log) {
        reports.add(log);
        System.out.println("advista report " + log);
    }
}
