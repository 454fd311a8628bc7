// Stand-in for GDT's (com.qq.e) self-render ad: plain texts, an image ad (pattern type 1) that is
// not an app. Binding it to a container makes the container's attachment its exposure and a click
// on a clickable view its click. Bid notices are logged with their prices.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.StandIn;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    private final String posId;
    private NativeADEventListener eventListener;
    private boolean valid = true;

    NativeUnifiedADData(String posId) { this.posId = posId; }

    public int getAdPatternType() { return 1; }

    public int getECPM() { return -1; }

    public boolean isValid() { return valid; }

    public String getTitle() { return "GDT ad " + posId; }

    public String getDesc() { return "A GDT self-render ad"; }

    public String getIconUrl() { return null; }

    public String getButtonText() { return "查看详情"; }

    public boolean isAppAd() { return false; }

    public int getAppStatus() { return 0; }

    public int getProgress() { return 0; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickableViews, List<View> customClickableViews) {
        if (clickableViews != null) {
            for (View v : clickableViews) {
                if (v != null) v.setOnClickListener(x -> { if (eventListener != null) eventListener.onADClicked(); });
            }
        }
        if (container != null) {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { if (eventListener != null) eventListener.onADExposed(); }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickableViews) {
        bindAdToView(context, container, logoParams, clickableViews, null);
    }

    public String getImgUrl() { return null; }

    public List<String> getImgList() { return null; }

    public void resume() {}

    public void stopVideo() {}

    public void bindImageViews(List<ImageView> views, int defaultImage) {}

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {}

    public void setNativeAdEventListener(NativeADEventListener listener) { eventListener = listener; }

    public void setVideoMute(boolean mute) {}

    public void destroy() { valid = false; }

    public void sendWinNotification(Map<String, Object> map) { StandIn.notice("sendWinNotification", posId, map); }

    public void sendLossNotification(Map<String, Object> map) { StandIn.notice("sendLossNotification", posId, map); }

    // members the CJ library calls
    public void startVideo() {  }
    public int getPictureHeight() { return 0; }
    public int getPictureWidth() { return 0; }
    public com.qq.e.ads.nativ.AppMiitInfo getAppMiitInfo() { return null; }
}
