package com.fl.saas.adx.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.server.FLAdService;
import com.fl.saas.adx.util.DeviceUtil;

/** What FL's ad objects share: the request to the ad server, the price, readiness and bidding notices. */
abstract class FLBaseAd {
    final Context context;
    final String key;
    FLAdService.Ad ad;
    boolean shown;

    FLBaseAd(Context context, String key) {
        this.context = context;
        this.key = key;
        DeviceUtil.setTopActivity(context);
    }

    /** Asks the ad server for an ad of this format; a refusal goes to the listener's onAdFailed. */
    boolean fetch(String format) {
        FLAdService.Ad answer = FLAdService.request(key, format);
        if (answer.code != 0) {
            ad = null;
            fail(new FLError(answer.code, answer.msg));
            return false;
        }
        ad = answer;
        shown = false;
        return true;
    }

    abstract void fail(FLError error);

    /** The ad's view: its title on a solid block. */
    View adView(Context c) {
        TextView view = new TextView(c);
        view.setText(ad.title);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xa0));
        return view;
    }

    public int getECPM() {
        return ad == null ? 0 : ad.ecpm;
    }

    public boolean isReady() {
        return ad != null && !shown;
    }

    public void biddingResultUpload(boolean win, int price, int secondPrice) {
        if (ad != null) FLAdService.biddingResult(key, win, price, secondPrice);
    }

    public void destroy() {
        ad = null;
    }
}
