/*
 * Loads one splash ad from the supply server and shows it with a skip countdown. loadSplash posts
 * the request; the HTTP callback parses the reply and hands off to the main-thread handler, which
 * either builds the view (message 100, ending in onLoad) or reports onError (message 101) using
 * the shared code and message fields. show() should follow onLoad, since it does nothing while
 * splashView is null. Once the view is actually visible, show() reports onShow, sends a
 * show-tracking request and starts the countdown that ends in onClose. Clicks report onClick, send
 * click tracking and open the ad target.
 */
package cj.mobile.ad.supply.splash;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import cj.ad.ly.R;
import cj.mobile.ad.supply.Bean;
import cj.mobile.ad.supply.SupplyCommon;
import cj.mobile.ad.supply.SupplyUtil;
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

public class Splash {
    public String code;
    public String message;
    public SplashListener listener;
    public View splashView;
    public Context context;
    public String cjPosId;
    public Bean bean;
    public String requestId;
    public TextView tvTime;
    /**
     * Seconds left on the skip label. loadSplash resets it to 5, so a reused instance restarts the
     * countdown from the full value.
     */
    public int time = 5;

    /**
     * Each tick lowers time and reposts itself a second later. Starting from 5, the ticks show 4s,
     * 3s, 2s and 1s, and the fifth tick reaches 0 and calls onClose, about five seconds after the
     * view becomes visible.
     */
    public Runnable run = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                listener.onClose();
                handler.removeCallbacks(this);
            } else {
                tvTime.setText("跳过 " + time + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Bound to the main looper, so view inflation and listener callbacks run on the UI thread
     * whatever thread the HTTP callback uses.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    getSplashView(context);
                    break;
                case 101:
                    listener.onError(code, message);
                    break;
            }
        }
    };

    /**
     * Sends a tracking request to the given URL. It needs bean to be set, because it reads the uid
     * from it.
     */
    private void task(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("requestId", requestId);
        params.put("advId", cjPosId);
        params.put("userID", "");
        params.put("uid", bean.getUid());
        params.put("extend", "");
        HttpUtils.httpSupTask(context, url, params);
    }

    public Splash() {
    }

    /**
     * Only code 1 carries ad data. Any other code is passed to onError along with the server's
     * message. Malformed JSON throws back to the caller, which reports it as 1002.
     */
    private void toJson(Context context, String json, SplashListener listener) throws Exception{
        JSONObject object = new JSONObject(json);
        if (object.optInt("code") == 1) {
            bean = SupplyCommon.toBean(object.optJSONObject("data"));
            handler.sendEmptyMessage(100);
        } else {
            code = object.optInt("code") + "";
            message = object.optString("message");
            handler.sendEmptyMessage(101);
        }
    }

    /**
     * Stores the request context on the instance, because the handler, the click handlers and
     * task() read these fields later.
     */
    public void loadSplash(final Context context, String cjPosId, String requestId, final SplashListener listener) {
        this.requestId = requestId;
        this.listener = listener;
        this.context = context;
        this.cjPosId = cjPosId;
        time = 5;
        Map<String, Object> map = new HashMap<>();
        map.put("rid", requestId);
        map.put("adType", AdType.Splash);
        map.put("appKey", Common.appKey);
        map.put("adKey", cjPosId);
        // The timestamp is sent in whole seconds, not milliseconds.
        map.put("timestamp", System.currentTimeMillis() / 1000);
        HttpUtils.httpPost(context, HttpCommon.supMat, map, new HttpCallback() {
            @Override
            public void onError(IOException e) {
                // Network failures are reported as code 1001. Parse failures below are reported as
                // 1002.
                code = "1001";
                message = "网络获取失败";
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onSuccess(String string) {
                LogUtils.logV("supply-splash-http",string);
                try {
                    toJson(context, string, listener);
                } catch (Exception e) {
                    code = "1002";
                    message = "数据解析错误";
                    handler.sendEmptyMessage(101);
                }
            }
        });

    }

    /**
     * Runs on the main thread after toJson has stored bean. The click label and the whole view
     * share the same click handling, and both are gated by canClick on the ad type.
     */
    public void getSplashView(Context context) {
        splashView = LayoutInflater.from(context).inflate(R.layout.ly_sup_splash, null);
        ImageView ivOne = splashView.findViewById(R.id.iv_one);
        TextView tvClick = splashView.findViewById(R.id.tv_click);
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SupplyUtil.canClick(bean.getTp())) {
                    listener.onClick(bean.getTp(), bean.getT_url());
                    task(HttpCommon.supClick);
                    SupplyUtil.openClick(context, bean);
                }

            }
        });
        // Type 3 ads get a different call-to-action text on the click label.
        if (bean.getTp() == 3) {
            tvClick.setText("点击了解更多内容");
        }
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SupplyUtil.canClick(bean.getTp())) {
                    listener.onClick(bean.getTp(), bean.getT_url());
                    task(HttpCommon.supClick);
                    SupplyUtil.openClick(context, bean);
                }
            }
        });
        tvTime = splashView.findViewById(R.id.tv_time);
        // An alpha of 125 out of 255 makes the label background roughly half transparent.
        tvTime.getBackground().setAlpha(125);
        if (context != null) {
            if (context.getApplicationContext() != null) {
                SupplyUtil.setImage(context.getApplicationContext(), ivOne, bean.getUrl());
            }
        }
        tvTime.setText("跳过 " + time + "s");
        // Skipping closes straight away and removes any pending tick, so the countdown cannot call
        // onClose again afterwards.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
                handler.removeCallbacks(run);
            }
        });
        // Signals that show() can now be called.
        listener.onLoad();

    }

    public void show(ViewGroup view) {
        if (splashView != null) {
            // The layout callback fires on every layout pass until the view has a visible rect. It
            // then reports, tracks, starts the countdown and unregisters itself, so this happens
            // once per show.
            splashView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (splashView.getLocalVisibleRect(new Rect())) {
                        listener.onShow(bean.getTp(), bean.getT_url());
                        task(HttpCommon.supShow);
                        handler.postDelayed(run, 1000);
                        splashView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            // Clears the container first, so the splash replaces whatever it held.
            view.removeAllViews();
            view.addView(splashView);
        }
    }
}
