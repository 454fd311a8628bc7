package cj.mobile.listener;

/** Video events of a self-render ad's media view. */
public interface CJMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(String code, String message);

    void onVideoStop();

    void onVideoClicked();
}
