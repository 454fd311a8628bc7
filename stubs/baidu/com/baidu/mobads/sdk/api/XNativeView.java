// Stand-in for Baidu's (com.baidu.mobads) video view of a self-render ad: it keeps its ad and
// settings; the stand-in's ads carry no video to play.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private NativeVideoListener videoListener;
    private NativeXAdEventListener clickListener;
    private boolean mute;

    public XNativeView(Context context) { super(context); }

    public XNativeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setNativeItem(NativeResponse item) { this.item = item; }

    public void setNativeVideoListener(NativeVideoListener listener) { videoListener = listener; }

    public void setNativeViewClickListener(NativeXAdEventListener listener) { clickListener = listener; }

    public void setUseDownloadFrame(boolean use) {}

    public void setVideoMute(boolean mute) { this.mute = mute; }

    public void setShowProgress(boolean show) {}

    public void render() {}
}
