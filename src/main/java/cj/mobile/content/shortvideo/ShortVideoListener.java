package cj.mobile.content.shortvideo;

/** Playback of the short-video list, by position; isAd for an ad page. */
public interface ShortVideoListener {
    void onStart(int position, boolean isAd);

    void onPause(int position, boolean isAd);

    void onResume(int position, boolean isAd);

    void onCompletion(int position, boolean isAd);
}
