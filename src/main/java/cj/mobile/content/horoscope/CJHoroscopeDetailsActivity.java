/*
 * Shows one horoscope sign's details: its image, four score bars, colour, summary and number.
 * onCreate reads the sign name and drawable from the intent, looks up the views, then posts the
 * name and Common.appKey to HttpCommon.Cons. The callback parses the JSON reply into
 * constellatoryBean and messages handlerBean, whose setData fills the texts and sizes each bar as
 * a percentage of the background bar's width. A parse failure sends a toast text to handler
 * instead. setData must run only after constellatoryBean is assigned.
 */
package cj.mobile.content.horoscope;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cj.ad.ly.R;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CJHoroscopeDetailsActivity extends Activity {
    public Activity activity;
    public String name;
    public int drawable;
    public CJHoroscopeBean constellatoryBean;
    public ImageView iv_constellatory;
    public TextView tv_name;
    public View v_progress_all_bg;
    public View v_progress_all;
    public View v_progress_work;
    public View v_progress_money;
    public View v_progress_love;
    public TextView tv_num_all;
    public TextView tv_num_work;
    public TextView tv_num_money;
    public TextView tv_num_love;
    public TextView tv_color;
    public TextView tv_summary;
    public TextView tv_number;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ly_activity_constellatory_details);

        activity = this;

        name = getIntent().getStringExtra("name");
        // Falls back to ly_constellatory_baiyang when no drawable extra is given.
        drawable = getIntent().getIntExtra("drawable", R.mipmap.ly_constellatory_baiyang);

        // Views are looked up before the request starts, so setData always finds them.
        initView();

        getData();

    }

    private void initView() {
        iv_constellatory = (ImageView) findViewById(R.id.iv_constellatory);
        tv_name = (TextView) findViewById(R.id.tv_name);
        v_progress_all_bg = findViewById(R.id.v_progress_all_bg);
        v_progress_all = findViewById(R.id.v_progress_all);
        v_progress_work = findViewById(R.id.v_progress_work);
        v_progress_money = findViewById(R.id.v_progress_money);
        v_progress_love = findViewById(R.id.v_progress_love);
        tv_num_all = (TextView) findViewById(R.id.tv_num_all);
        tv_num_work = (TextView) findViewById(R.id.tv_num_work);
        tv_num_money = (TextView) findViewById(R.id.tv_num_money);
        tv_num_love = (TextView) findViewById(R.id.tv_num_love);
        tv_color = (TextView) findViewById(R.id.tv_color);
        tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_number = (TextView) findViewById(R.id.tv_number);
        findViewById(R.id.oset_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The sign name from the intent is the only query value besides the app key.
        map.put("cons", name);
        map.put("appKey", Common.appKey);
        HttpUtils.httpPost(this,  HttpCommon.Cons, map, new HttpCallback() {
            @Override
            public void onError(IOException e) {

            }

            @Override
            public void onSuccess(String text) {
                LogUtils.logV("cons", text);
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    // A fresh bean per reply; missing keys become empty strings, and a missing
                    // "number" becomes 0.
                    constellatoryBean = new CJHoroscopeBean();
                    constellatoryBean.setAll(jsonObject.optString("all"));
                    constellatoryBean.setColor(jsonObject.optString("color"));
                    constellatoryBean.setLove(jsonObject.optString("love"));
                    constellatoryBean.setWork(jsonObject.optString("work"));
                    constellatoryBean.setMoney(jsonObject.optString("money"));
                    constellatoryBean.setName(jsonObject.optString("name"));
                    // The image comes from the intent, not the reply.
                    constellatoryBean.setResImg(drawable);
                    constellatoryBean.setNumber(jsonObject.optInt("number"));
                    constellatoryBean.setSummary(jsonObject.optString("summary"));

                    // The views are touched only in handlerBean, never in this callback.
                    handlerBean.sendEmptyMessage(1);
                } catch (Exception e) {
                    // Any parse exception becomes a toast whose text travels as msg.obj.
                    handler.sendMessage(handler.obtainMessage(0, "请稍后再试"));
                }
            }
        });
    }

    /**
     * Handler() with no looper binds to the thread creating the activity, the main thread; msg.obj
     * is always the string from the catch in getData.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();

        }
    };

    public Handler handlerBean = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setData();
        }
    };

    private void setData() {
        iv_constellatory.setImageResource(drawable);
        // The title shows the name from the intent, not the "name" field of the reply.
        tv_name.setText(name);
        tv_num_all.setText(constellatoryBean.getAll());
        tv_num_work.setText(constellatoryBean.getWork());
        tv_num_money.setText(constellatoryBean.getMoney());
        tv_num_love.setText(constellatoryBean.getLove());
        tv_color.setText(constellatoryBean.getColor());
        tv_summary.setText(constellatoryBean.getSummary());
        // Converted to a String so setText does not take the int as a resource ID.
        tv_number.setText(constellatoryBean.getNumber() + "");
        // Wait for layout when the background bar has not been measured yet
        if (v_progress_all_bg.getWidth() == 0) {
            v_progress_all_bg.post(new Runnable() {
                @Override
                public void run() {
                    setProgress();
                }
            });
        } else {
            setProgress();
        }
    }

    private void setProgress() {
        int width = v_progress_all_bg.getWidth();
        // Scores are read as percentages: width 600 and all "80" give 80 × 6.0 = 480 pixels.
        setProgressView(v_progress_all, (int) (getDoubleForString(constellatoryBean.getAll()) * (width / 100.0)));
        setProgressView(v_progress_love, (int) (getDoubleForString(constellatoryBean.getLove()) * (width / 100.0)));
        setProgressView(v_progress_money, (int) (getDoubleForString(constellatoryBean.getMoney()) * (width / 100.0)));
        setProgressView(v_progress_work, (int) (getDoubleForString(constellatoryBean.getWork()) * (width / 100.0)));
    }

    /**
     * An empty, null or non-numeric string throws and falls through to 100, a full-width bar.
     */
    private double getDoubleForString(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
        }
        return 100;
    }

    private void setProgressView(View view, int progress) {
        // The existing layout params are changed in place; requestLayout makes the new width take
        // effect.
        view.getLayoutParams().width = progress;
        view.requestLayout();
    }
}
