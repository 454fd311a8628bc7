/*
 * Stand-in for the WM (com.talnobex) SDK's servers, which the tree never shows. config answers
 * the app-configuration request (the JSON of AppConfigReqBean): it checks that the app token and
 * the signature are there and gives the device its id; bid answers an ad request from its input
 * (no slot id is an error, otherwise one ad priced by "-Dwm.ecpm", default 100); report keeps
 * and prints each report.
 */
package com.talnobex.server;

import com.google.gson.Gson;
import com.talnobex.common.bean.AppConfigReqBean;
import com.talnobex.okhttp.utils.AesUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WmServer {
    public static final List<JSONObject> reports = new ArrayList<>();
    private static int requests;

    public static class Answer {
        public int code;
        public String msg;
        public String wmId;
    }

    public static class Ad {
        public String requestId;
        public int ecpm;
        public String title;
        public String desc;
        public int videoSeconds;
    }

    public static Answer config(String json) {
        AppConfigReqBean req = new Gson().fromJson(json, AppConfigReqBean.class);
        Answer answer = new Answer();
        if (req.apptoken == null || req.apptoken.isEmpty() || req.sign == null || req.sign.length() != 32) {
            answer.code = 40100;
            answer.msg = "apptoken or sign missing";
            return answer;
        }
        answer.wmId = AesUtil.md5Decode(req.data.app.pkgName + req.data.device.androidId);
        return answer;
    }

    public static synchronized Ad bid(String slotId, String format) {
        if (slotId == null || slotId.isEmpty()) return null;
        Ad ad = new Ad();
        ad.requestId = "wm-" + (++requests);
        ad.ecpm = Integer.getInteger("wm.ecpm", 100);
        ad.title = "WM " + format;
        ad.desc = "slot " + slotId;
        ad.videoSeconds = "reward".equals(format) ? 15 : 0;
        return ad;
    }

    public static synchronized void report(JSONObject report) {
        reports.add(report);
        System.out.println("wm report " + report);
    }
}
