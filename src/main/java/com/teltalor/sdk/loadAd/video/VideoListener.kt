package com.teltalor.sdk.loadAd.video

import androidx.fragment.app.Fragment
import com.teltalor.sdk.loadAd.model.VideoData

/** What LoadVideo tells the app: the content page's fragment, or why it failed, then its video's events. */
interface VideoListener {
    fun loadVideoSuccess(mContentPage: Fragment)
    fun loadVideoError(error: String)
    fun onVideoPlayStart(videoData: VideoData)
    fun onVideoPlayPaused(videoData: VideoData)
    fun onVideoPlayResume(videoData: VideoData)
    fun onVideoPlayCompleted(videoData: VideoData)
    fun onVideoPlayError(videoData: VideoData, error: String)
    fun onPageLeave()
}
