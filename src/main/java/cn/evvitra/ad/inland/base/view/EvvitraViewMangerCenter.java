package cn.evvitra.ad.inland.base.view;

import android.content.Context;
import android.widget.ImageView;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.AdViewListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Builds the views of the mediation's own ads in a context it holds weakly, with the slot's
 * config (image scale). Subclasses build each format's image view; video data is kept for
 * formats that play it.
 */
public abstract class EvvitraViewMangerCenter {
    public final WeakReference<Context> weakReferenceContext;
    public final AdViewListener adViewListener;
    public EvvitraAdapterADConfig mvlionAdapterADConfig;
    public EvvitraCustomParseAdData videoData;
    public int screenVideoWidth;

    protected EvvitraViewMangerCenter(Context context, AdViewListener adViewListener) {
        this.weakReferenceContext = new WeakReference<>(context);
        this.adViewListener = adViewListener;
    }

    public void setAdapterADConfig(EvvitraAdapterADConfig config) {
        this.mvlionAdapterADConfig = config;
    }

    public abstract void downImg(ImageView.ScaleType scale, List<String> imgUrlList);

    /** Keeps the ad's video and the width it is to be shown at. */
    public void initVideoData(EvvitraCustomParseAdData data, int screenVideoWidth) {
        this.videoData = data;
        this.screenVideoWidth = screenVideoWidth;
    }
}
