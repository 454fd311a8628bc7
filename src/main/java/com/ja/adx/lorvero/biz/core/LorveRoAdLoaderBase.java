package com.ja.adx.lorvero.biz.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ja.adx.lorvero.LorveRoADXSDK;
import com.ja.adx.lorvero.ad.error.Error;
import com.ja.adx.lorvero.biz.net.LorveRoAdServer;

import java.util.List;

/** What the ad loaders share: the request to the ADX server, answered on the main thread. */
public abstract class LorveRoAdLoaderBase {
    public static final int ERROR_NOT_INIT = 1001;
    protected final Context context;
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected boolean mute;
    protected boolean released;

    protected LorveRoAdLoaderBase(Context context) {
        this.context = context;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public interface Answer {
        void onAds(List<LorveRoAdData> ads);

        void onError(Error error);
    }

    protected void request(String slotId, String format, int count, Answer answer) {
        if (!LorveRoADXSDK.getInstance().isInit()) {
            main.post(() -> answer.onError(new Error(ERROR_NOT_INIT, "sdk not init")));
            return;
        }
        LorveRoAdServer.request(LorveRoADXSDK.getInstance().getAppId(), slotId, format, count, new LorveRoAdServer.Callback() {
            @Override
            public void onAds(List<LorveRoAdData> ads) {
                long now = System.currentTimeMillis();
                for (LorveRoAdData ad : ads) ad.receivedAt = now;
                main.post(() -> {
                    if (!released) answer.onAds(ads);
                });
            }

            @Override
            public void onError(int code, String message) {
                main.post(() -> {
                    if (!released) answer.onError(new Error(code, message));
                });
            }
        });
    }

    public void release() {
        released = true;
        main.removeCallbacksAndMessages(null);
    }
}
