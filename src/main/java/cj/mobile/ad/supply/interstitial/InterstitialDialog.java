/*
 * Shows the loaded ad image in a non-cancelable dialog and reports its lifecycle to the listener.
 * onStart reports a show and sends a show tracking request. A tap on the image opens the ad
 * through SupplyUtil and sends a click tracking request. The close button is the only way out,
 * since back presses and outside touches are disabled.
 */
package cj.mobile.ad.supply.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cj.ad.ly.R;
import cj.mobile.ad.supply.Bean;
import cj.mobile.ad.supply.SupplyUtil;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class InterstitialDialog extends Dialog {
    public Bean bean;
    public String cjPosId;
    public String requestId;
    public ImageView iv;
    public InterstitialListener listener;

    public InterstitialDialog(Context context, Bean bean, String cjPosId, String requestId, InterstitialListener listener) {
        super(context, R.style.CJStyle_Dialog);
        this.bean = bean;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.listener = listener;
    }

    /**
     * Posts the request id, the slot id and the Bean's uid to the given tracking url; userID and
     * extend are sent empty.
     */
    private void task(String url) {
        Map<String, Object> body = new HashMap<>();
        body.put("requestId", requestId);
        body.put("advId", cjPosId);
        body.put("userID", "");
        body.put("uid", bean.getUid());
        body.put("extend", "");
        HttpUtils.httpSupTask(getContext(), url, body);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_interstitial_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        iv = (ImageView) findViewById(R.id.iv_one);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
                dismiss();
            }
        });

        SupplyUtil.setImage(getContext(), iv, bean.getUrl());

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an ad whose tp is outside 0 to 3 are ignored, with no tracking request
                // or callback.
                if (SupplyUtil.canClick(bean.getTp())) {
                    SupplyUtil.openClick(getContext(), bean);
                    task(HttpCommon.supClick);
                    listener.onClick(bean.getTp(), bean.getT_url());
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs whenever the dialog starts, reporting the ad's tp and link before sending the show
        // tracking request.
        listener.onShow(bean.getTp(), bean.getT_url());
        task(HttpCommon.supShow);
    }
}
