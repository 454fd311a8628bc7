/*
 * Resolves a configured position into a third-party position id and loads a video content page for
 * it, relaying results to a VideoListener. loadVideo reads stored position data from AdPrefs to
 * decide whether PositionLoader may use its cache. On success it builds a ContentPageHolder whose
 * callback forwards page and playback events to mListener. An AtomicBoolean blocks a second load
 * while the position request is pending, and destory clears both the holder and the listener.
 */
package com.teltalor.sdk.loadAd.video

import android.content.Context

import androidx.fragment.app.Fragment

import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.VideoData
import com.teltalor.sdk.loadAd.video.config.VideoConfig

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.ContentPageHolder
import unnamed.PositionLoader
import unnamed.AdPrefs
import unnamed.VideoContentCallback

class LoadVideo(
    private val mContext: Context,
    private val mConfig: VideoConfig
) {

    /**
     * Replaced with a new holder on each successful position lookup and set to null by destory.
     */
    private var mKsVideoContentPage: ContentPageHolder? = null
    private var mListener: VideoListener? = null

    /**
     * True from the start of loadVideo until either PositionLoader callback runs; calls made
     * meanwhile return at once and keep the earlier listener.
     */
    private val isLoadingPosition =  AtomicBoolean(false)

    fun loadVideo(listener: VideoListener) {
        if (isLoadingPosition.get()){
            return
        }
        isLoadingPosition.set(true)
        this.mListener = listener

        val adPrefs = AdPrefs.getInstance(mContext)
        val positionId = mConfig.codeId ?: ""
        // Stored position data is keyed by code id, so codeId "123" reads key "posin_data_123".
        val positionData = adPrefs.getString("posin_data_$positionId")

        // The cache is used only when stored data exists and isNotGoHttp returns false for this
        // code id; if either check fails, useCache is false.
        val useCache = !positionData.isNullOrEmpty() && !TosinSDK.getInstance().isNotGoHttp(
            mConfig.codeId ?: ""
        )

        PositionLoader.loadPosition(useCache, mContext, positionId, {
            // Cleared before the listener is called, so a listener may start a new load from
            // inside its callbacks.
            isLoadingPosition.set(false)
            //请求广告
            val thirdPositionId = it.floorPositions?.firstOrNull()?.thirdPositionId
            // Only the first floor position is used; a missing list, an empty list or a null id
            // reports an error instead of loading.
            if (thirdPositionId != null) {
                val loadAd = LoadAd()
                loadAd.codeId = thirdPositionId

                mKsVideoContentPage = ContentPageHolder()
                // The callback reads mListener when each event fires, so after destory the events
                // reach no one.
                mKsVideoContentPage?.setVideoContentCallback(object : VideoContentCallback {
                    override fun getContentPage(fragment: Fragment) {
                        mListener?.loadVideoSuccess(fragment)
                    }

                    override fun getContentPageError(error: String) {
                        mListener?.loadVideoError(error)
                    }

                    override fun onVideoPlayCompleted(videoData: VideoData) {
                        mListener?.onVideoPlayCompleted(videoData)
                    }

                    override fun onVideoPlayError(videoData: VideoData, error: String) {
                        mListener?.onVideoPlayError(videoData, error)
                    }

                    override fun onVideoPlayPaused(videoData: VideoData) {
                        mListener?.onVideoPlayPaused(videoData)
                    }

                    override fun onVideoPlayResume(videoData: VideoData) {
                        mListener?.onVideoPlayResume(videoData)
                    }

                    override fun onVideoPlayStart(videoData: VideoData) {
                        mListener?.onVideoPlayStart(videoData)
                    }

                    fun onPageLeave() {
                        mListener?.onPageLeave()
                    }

                })
                mKsVideoContentPage?.loadAd(mContext, loadAd)
            } else {
                mListener?.loadVideoError("no third position id")
            }
        }, {
            //请求失败
            isLoadingPosition.set(false)
            // The failure text from PositionLoader is passed through unchanged.
            mListener?.loadVideoError(it)
        })
    }

    fun destory() {
        mKsVideoContentPage = null
        mListener = null
    }

}
