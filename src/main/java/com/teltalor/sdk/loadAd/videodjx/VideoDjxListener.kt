/*
 * Receives the result of LoadDjxVideo.loadVideo as a fragment or error text, along with playback,
 * page-change and ad events that carry nullable DjxVideoData.
 */
package com.teltalor.sdk.loadAd.videodjx

import androidx.fragment.app.Fragment

import com.teltalor.sdk.loadAd.model.DjxVideoData

interface VideoDjxListener {
     fun loadDjxVideoSuccess(fragment: Fragment)
     fun loadDjxVideoError(error: String)
     fun onVideoPlayStart(videoData: DjxVideoData?)
     fun onVideoPlayPaused(videoData: DjxVideoData?)
     fun onVideoPlayResume(videoData: DjxVideoData?)
     fun onVideoPlayCompleted(videoData: DjxVideoData?)
     fun onVideoPlayError(videoData: DjxVideoData?, error: String)
     fun onVideoPageChange(videoData: DjxVideoData?)
     fun loadAdCallBack(type: Int, adCallBackListener: AdCallBackListener)
}
