package cn.evvitra.ad.inland.base.natives;

/** A native (draw) ad's video events. */
public interface EvvitraNativesAdVideoListener {
    void onVideoLoad();

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onProgressUpdate(int current, int duration);

    void onVideoAdComplete();

    void onVideoError(int what, int extra);

    void onAdVideoPlayError(String message);
}
