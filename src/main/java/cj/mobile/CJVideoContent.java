/*
 * Fetches the ad configuration for a position from the server, falling back to the last cached
 * response on network error. It parses the configuration and loads video content through KSSDK for
 * the first usable "ks" entry. The HTTP callback, toJson and sort share the fields code, errMsg,
 * data and requestId, and each sets them before posting a message to handler. Message 1 reports
 * code and errMsg to the listener, and message 2 runs sort. loadVideoContent must run first
 * because it sets activity, cjPosId and listener, which every later step reads.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cj.mobile.ad.KSSDK;
import cj.mobile.listener.CJVideoContentListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.SPUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CJVideoContent {

    public Activity activity;
    public String cjPosId, errMsg, code;
    public JSONArray data;
    public KSSDK kssdk;
    public CJVideoContentListener listener;
    public String requestId;

    public void loadVideoContent(final Activity activity, final String cjPosId, final CJVideoContentListener l) {
        this.activity = activity;
        this.cjPosId = cjPosId;
        listener = l;
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", Common.appKey);
        params.put("advertId", cjPosId);
        HttpUtils.httpPost(activity, HttpCommon.Http_getAd, params, new HttpCallback() {

            @Override
            public void onError(IOException e) {
                // On network failure the body cached under "ad" plus the position id is replayed;
                // only when nothing is cached is CJ-10001 reported.
                String json = SPUtils.getString(activity, "ad" + CJVideoContent.this.cjPosId);
                if (json.equals("")) {
                    code = "CJ-10001";
                    errMsg = "\u7f51\u7edc\u72b6\u6001\u8f83\u5dee\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5~";
                    handler.sendEmptyMessage(1);
                } else {
                    // The replayed body's rId came from an earlier request, so a new id is created
                    // for it.
                    toJson(json, Common.createRequestId());
                }
            }

            @Override
            public void onSuccess(final String json) {
                // The raw body is cached after parsing whatever its code field holds, so a later
                // offline call replays exactly what the server last returned.
                toJson(json, "");
                SPUtils.putString(activity, "ad" + CJVideoContent.this.cjPosId, json);
            }
        });

    }

    /**
     * Dispatches on msg.what, where 1 calls listener.onError with the current code and errMsg
     * fields and 2 calls sort on data; other values are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listener.onError(code, errMsg);
                    break;
                case 2:
                    sort(data);
                    break;
            }
        }
    };

    private void toJson(String json, String requestId) {
        try {
            LogUtils.logV("videoContent-http", json);
            JSONObject obj = new JSONObject(json);
            // This local int shadows the String field, which is why the field is written as
            // this.code below.
            int code = obj.optInt("code");
            String msg = obj.optString("message");
            if (code == 1) {
                data = obj.optJSONArray("data");
                // A fresh response uses the server's rId; a cached one uses the newly created id passed in
                if (requestId.equals("")) {
                    this.requestId = obj.optString("rId");
                } else
                    this.requestId = requestId;
                if (data == null || data.length() == 0) {
                    this.code = "CJ-10003";
                    errMsg = "\u8054\u7cfb\u5f00\u53d1\u4eba\u5458\u68c0\u67e5\u914d\u7f6e,\u5e7f\u544a\u4f4did'" + cjPosId + "'";
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            } else {
                // A non-1 server code is passed through with a prefix; for example, 0 becomes
                // "CJ-0".
                this.code = "CJ-" + code;
                errMsg = msg;
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            // The int code declared inside the try block is out of scope here, so this assigns the
            // String field.
            code = "CJ-10002";
            errMsg = "\u6570\u636e\u89e3\u6790\u5931\u8d25";
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Walks the entries in server order and stops at the first "ks" entry that has a non-empty id
     * while Common.isLoadKS is true. If no entry qualifies, including when the array is empty or
     * null, the method falls through to the failure report.
     */
    private void sort(JSONArray arr) {
        int length = 0;
        if (arr != null)
            length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = arr.optJSONObject(i);
            String name = obj.optString("plat");
            String code = obj.optString("id");
            // The platform name is cut at the first hyphen, so "ks-2" becomes "ks". A hyphen at
            // index 0 is not cut, so "-ks" stays unchanged.
            if (name.indexOf("-") > 0)
                name = name.substring(0, name.indexOf("-"));
            switch (name) {
                case "ks":
                    if (TextUtils.isEmpty(code))
                        break;
                    if (Common.isLoadKS) {
                        loadKs(code.trim());
                        return;
                    }
            }
        }
        // This is reached only when no entry was loaded. The local code from the loop is out of
        // scope, so the field receives CJ-10004.
        HttpUtils.sendHttpTask(activity, cjPosId, 0, requestId, 0L);
        code = "CJ-10004";
        errMsg = "\u5e7f\u544a\u586b\u5145\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5~";
        handler.sendEmptyMessage(1);
    }

    /**
     * The KSSDK instance is created once and reused by later loads on this object, and the
     * caller's listener is passed straight to it, so this class reports nothing further.
     */
    private void loadKs(String code) {
        if (kssdk == null) {
            kssdk = new KSSDK();
        }
        kssdk.loadVideoContent(activity, code, listener);
    }
}
