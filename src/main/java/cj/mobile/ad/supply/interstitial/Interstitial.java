/*
 * Loads one interstitial ad and later shows it in a dialog. loadInterstitial posts the slot and
 * request ids to the supply endpoint. The HTTP callbacks store either the parsed Bean or an error
 * code and message in fields, then post message 100 or 101 to a main-looper Handler, so the
 * listener's onLoad or onError runs on the main thread. Call show only after onLoad, because the
 * dialog reads bean, which stays null until a successful response.
 */
package cj.mobile.ad.supply.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cj.mobile.ad.supply.Bean;
import cj.mobile.ad.supply.SupplyCommon;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Interstitial {
    public Context context;
    public String cjPosId;
    public String requestId;
    public String code;
    public String message;
    public Bean bean;
    public InterstitialListener listener;
    public InterstitialDialog dialog;
    /**
     * what 100 means a Bean was parsed, and 101 means code and message hold an error. Both read
     * fields that are set just before the message is sent.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    getInterstitialView(context);
                    break;
                case 101:
                    listener.onError(code, message);
                    break;
            }
        }
    };

    public void loadInterstitial(Context context, String cjPosId, String requestId, InterstitialListener listener) {
        this.requestId = requestId;
        this.listener = listener;
        this.context = context;
        this.cjPosId = cjPosId;
        Map<String, Object> body = new HashMap<>();
        body.put("rid", requestId);
        body.put("adType", AdType.Interstitial);
        body.put("appKey", Common.appKey);
        body.put("adKey", cjPosId);
        // Seconds since the epoch, not milliseconds.
        body.put("timestamp", System.currentTimeMillis() / 1000);
        HttpUtils.httpPost(context, HttpCommon.supMat, body, new HttpCallback() {
            @Override
            public void onError(IOException e) {
                code = "1001";
                message = "网络获取失败";
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.logV("supply-splash-http", s);
                try {
                    // A malformed body makes toJson throw, and the error is reported as 1002
                    // through the same handler path.
                    toJson(context, s, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    code = "1002";
                    message = "数据解析错误";
                    handler.sendEmptyMessage(101);
                }
            }
        });
    }

    public void show(Activity context) {
        // The dialog gets the same listener, so show, click and close events reach the caller that
        // loaded the ad.
        dialog = new InterstitialDialog(context, bean, cjPosId, requestId, listener);
        if (dialog != null) {
            dialog.show();
        }
    }

    private void getInterstitialView(Context context) {
        listener.onLoad();
    }

    private void toJson(Context context, String s, InterstitialListener listener) throws Exception {
        JSONObject jo = new JSONObject(s);
        int code = jo.optInt("code");
        // Only code 1 counts as success. Any other value, including a missing code read as 0, is
        // forwarded as a string with the server's message.
        if (code == 1) {
            bean = SupplyCommon.toBean(jo.optJSONObject("data"));
            handler.sendEmptyMessage(100);
        } else {
            this.code = code + "";
            this.message = jo.optString("message");
            handler.sendEmptyMessage(101);
        }
    }
}
