/*
 * Handles short-video callbacks for a VideoActivity. When content loads, the given Fragment
 * replaces whatever is in the video_container view. Every other event is only logged, with its
 * VideoData serialized to JSON by Gson.
 */
package unnamed

import aegon.chrome.base.Log
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.model.VideoData
import com.teltalor.sdk.loadAd.video.VideoListener
import com.teltalor.sdk.video.VideoActivity

class ShortVideoListener(private val activity: VideoActivity) : VideoListener {
    override fun loadVideoSuccess(mContentPage: Fragment) {
        Log.e("ShortVideo", "短视频加载成功")
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, though the change may be lost if that state is restored.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.video_container, mContentPage).commitAllowingStateLoss()

    }

    override fun loadVideoError(error: String) {
        Log.e("ShortVideo", "loadVideoError,$error")
    }

    override fun onVideoPlayStart(videoData: VideoData) {
        Log.e("ShortVideo", "onVideoPlayStart,${Gson().toJson(videoData)}")
    }

    override fun onVideoPlayPaused(videoData: VideoData) {
        Log.e("ShortVideo", "onVideoPlayPaused,${Gson().toJson(videoData)}")

    }

    override fun onVideoPlayResume(videoData: VideoData) {
        Log.e("ShortVideo", "onVideoPlayResume,${Gson().toJson(videoData)}")

    }

    override fun onVideoPlayCompleted(videoData: VideoData) {
        Log.e("ShortVideo", "onVideoPlayCompleted,${Gson().toJson(videoData)}")

    }

    override fun onVideoPlayError(videoData: VideoData, error: String) {
        // Only the video data is logged here; the error text is not included.
        Log.e("ShortVideo", "onVideoPlayError,${Gson().toJson(videoData)}")

    }

    override fun onPageLeave() {
        Log.e("ShortVideo", "onPageLeave")

    }
}
