/*
 * Callback for video content: it receives the content page fragment or its load error, and
 * playback start, pause, resume, completion and error events, each with its VideoData.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.teltalor.sdk.loadAd.model.VideoData;

public interface VideoContentCallback {
    void getContentPage(Fragment fragment);
    void getContentPageError(String error);
    void onVideoPlayCompleted(VideoData videoData);
    void onVideoPlayError(VideoData videoData, String error);
    void onVideoPlayPaused(VideoData videoData);
    void onVideoPlayResume(VideoData videoData);
    void onVideoPlayStart(VideoData videoData);
}
