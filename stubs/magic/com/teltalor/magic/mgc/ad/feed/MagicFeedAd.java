// Stand-in for the Magic ad SDK's feed ad: a loaded ad gives a plain view of the requested size
// that reports itself shown and exposed when put on screen; a click on it is a click.
package com.teltalor.magic.mgc.ad.feed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.teltalor.magic.mgc.manage.MagicAd;

public class MagicFeedAd extends MagicAd {
    private MagicFeedAdListener listener;
    private View adView;

    public MagicFeedAd(Context context, String codeId, int width, int height) {
        super(context, codeId, width, height, null);
    }

    public void loadAd(MagicFeedAdListener listener) {
        this.listener = listener;
        answer(error -> {
            if (error != null) {
                listener.onMgcFeedAdError(this, error);
                return;
            }
            TextView v = new TextView(context);
            v.setText("Magic feed " + codeId);
            v.setGravity(Gravity.CENTER);
            v.setTextColor(Color.WHITE);
            v.setBackgroundColor(Color.rgb(0x6a, 0x1b, 0x9a));
            v.setMinimumWidth(width);
            v.setMinimumHeight(height);
            v.setOnClickListener(x -> listener.onMgcFeedAdClick(this));
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View view) {
                    listener.onMgcFeedAdShow(MagicFeedAd.this);
                    listener.onMgcFeedAdDidExposure(MagicFeedAd.this);
                }

                @Override public void onViewDetachedFromWindow(View view) { listener.onMgcFeedAdHidden(MagicFeedAd.this); }
            });
            adView = v;
            listener.onMgcFeedAdLoaded(this);
        });
    }

    public View getAdView() { return adView; }

    @Override
    public void destroy() {
        super.destroy();
        adView = null;
    }
}
