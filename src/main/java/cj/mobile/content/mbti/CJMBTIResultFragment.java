package cj.mobile.content.mbti;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;

import java.io.IOException;

import org.json.JSONObject;

/**
 * The MBTI result: the four letters the answers gave, and the content server's reading of that
 * type (/data/answer?type=XXXX: data.title and data.content).
 */
public class CJMBTIResultFragment extends Fragment {
    public Activity activity;
    public String option;
    public String nativeExpressId;
    public TextView tvType;
    public TextView tvContent;

    public CJMBTIResultFragment setData(Activity activity, String option, String nativeExpressId) {
        this.activity = activity;
        this.option = option;
        this.nativeExpressId = nativeExpressId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tvType = new TextView(inflater.getContext());
        tvType.setTextColor(Color.parseColor("#FFE53935"));
        tvType.setTextSize(28);
        tvType.setText(option);
        tvContent = new TextView(inflater.getContext());
        tvContent.setTextColor(Color.parseColor("#FF222222"));
        root.addView(tvType);
        root.addView(tvContent);
        loadResult();
        return root;
    }

    private void loadResult() {
        HttpUtils.httpGet(HttpCommon.MBTIResult + "?type=" + option, new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject data = new JSONObject(body).optJSONObject("data");
                    if (data == null || activity == null) {
                        return;
                    }
                    final String title = data.optString("title");
                    final String content = data.optString("content");
                    activity.runOnUiThread(() -> {
                        tvType.setText(option + " " + title);
                        tvContent.setText(content);
                    });
                } catch (Exception e) {
                    LogUtils.logI("mbti-result", e.getMessage());
                }
            }

            @Override
            public void onError(IOException error) {
                LogUtils.logI("mbti-result", error.getMessage());
            }
        });
    }
}
