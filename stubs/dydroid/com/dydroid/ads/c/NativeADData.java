/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: one self-rendered feed ad. bindView reports the
 * exposure and a click on any of the click views; it has no video.
 */
package com.dydroid.ads.c;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dydroid.ads.c.media.MediaADView;
import com.dydroid.ads.c.media.NativeADMediaListener;

import java.util.List;

public class NativeADData {
    private final String title;

    public NativeADData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return title;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public void bindView(ViewGroup parent, View adView, FrameLayout.LayoutParams params, List<View> clickViews,
                         final NativeADListener listener) {
        if (clickViews != null)
            for (View view : clickViews)
                view.setOnClickListener(v -> listener.onADClicked());
        listener.onADExposed();
    }

    public void bindMediaView(MediaADView view, NativeADMediaListener listener) {
        listener.onVideoError(new ADError(50001, "not a video ad"));
    }

    public void resume() {
    }

    public void stopVideo() {
    }
}
