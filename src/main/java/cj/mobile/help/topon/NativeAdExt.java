/*
 * Carries a native ad's pieces for the framework's custom native ad: the rendered ad view, a media
 * container and an optional CJRenderNative. isNativeExpress, which starts as true, decides whether
 * getAdMediaView hands back the whole ad view or only flMedia. The setters therefore need to run
 * before the framework asks for views. prepare lets the CJRenderNative rework the framework's
 * container together with its click view list.
 */
package cj.mobile.help.topon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cj.mobile.CJRenderNative;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAdExt extends CustomNativeAd {
    public Context mContext;
    public View ad;
    public FrameLayout flMedia;
    public boolean isNativeExpress = true;

    public CJRenderNative cjRenderNative;

    public void setView(View ad) {
        this.ad = ad;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo atNativePrepareInfo) {
        super.prepare(view, atNativePrepareInfo);
        if (cjRenderNative != null) {
            // The cast requires the prepared view to be a ViewGroup. mContext is whatever
            // setContext stored, or null if it was never called.
            cjRenderNative.transformView(mContext, (ViewGroup) view, atNativePrepareInfo.getClickViewList());
        }
    }

    @Override
    public boolean isNativeExpress() {
        return isNativeExpress;
    }

    @Override
    public View getAdMediaView(Object... object) {
        // In express mode the whole ad view is the media view. Otherwise only the media frame is
        // returned, and it may be null if setFlMedia was never called.
        if (isNativeExpress) {
            return ad;
        }
        return flMedia;
    }

    public void setFlMedia(FrameLayout flMedia) {
        this.flMedia = flMedia;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setIsNativeExpress(boolean isNativeExpress) {
        this.isNativeExpress = isNativeExpress;
    }

    public void setCjRenderNative(CJRenderNative cjRenderNative) {
        this.cjRenderNative = cjRenderNative;
    }
}
