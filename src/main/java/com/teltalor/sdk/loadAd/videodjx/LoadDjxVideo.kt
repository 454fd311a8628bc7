/*
 * Starts the DJX short-drama SDK when needed and hands the caller a fragment to host, either an
 * immersive CsjDramaFragment or a DramaHomeFragment. loadVideo first stores the listener on the
 * config and sets the reward progress duration. It then requires configJson before any SDK call.
 * If the SDK has already started, the fragment is returned at once; otherwise the SDK is
 * initialised and started, and the start callback delivers the fragment or an error. Each fragment
 * receives the whole config in its arguments under the "VideoConfig" key.
 */
package com.teltalor.sdk.loadAd.videodjx

import android.content.Context
import android.os.Bundle

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig

import unnamed.AdLogger
import unnamed.CsjDramaFragment
import unnamed.DramaHomeFragment
import unnamed.ProgressState

class LoadDjxVideo(private val mContext: Context, private val mConfig: VideoConfig) {

    /**
     * Set on each loadVideo call and read later inside the DJX start callback.
     */
    private var mVideoListener: VideoDjxListener? = null

    fun loadVideo(listener: VideoDjxListener) {
        // The listener is also kept on the config, which each fragment receives in its arguments.
        this.mConfig.listener=listener

        //设置激励和视频时长
        //未设置时默认 60秒
        if (mConfig.isShowReward) {
            var duration = 60000L
            // A rewardDuration of 0 falls back to 60000 ms, while 30000 stays 30000. This runs
            // only when isShowReward is true, and it runs before the configJson check.
            if (mConfig.rewardDuration == 0L) {
                duration = 60000L
            } else {
                duration = mConfig.rewardDuration
            }
            ProgressState.setProgressAllDuration(duration)
        }
        this.mVideoListener = listener

        //使用json 初始化 SDK
        val configJson = this.mConfig.configJson
        // Returns early when configJson is null or empty, after the reward duration has already
        // been applied.
        if (configJson.isNullOrEmpty()) {
            listener.loadDjxVideoError("configJson is null")
            return
        }


        // Skips init and start when the SDK already reports a successful start, so repeat calls
        // get a fragment straight away.
        if (DJXSdk.isStartSuccess()) { //已经初始化成功
            if (this.mConfig.isDraw) {
                //沉浸式
                mVideoListener?.loadDjxVideoSuccess(CsjDramaFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("VideoConfig", mConfig)
                    }
                })
            } else {
                //返回短剧首页
                mVideoListener?.loadDjxVideoSuccess(DramaHomeFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("VideoConfig", mConfig)
                    }
                })
            }
        } else {
            // Privacy settings come from the controller set below, which reports teenager mode as
            // always off.
            val sdkConfig =
                DJXSdkConfig.Builder().debug(true)
                    .newUser(true).build()
            //隐私中心配置
            sdkConfig.setPrivacyController(object : IDJXPrivacyController() {
                override fun isTeenagerMode(): Boolean {
                    return false
                }
            })
            DJXSdk.init(mContext, mConfig.configJson ?: "", sdkConfig)

            // On failure, both message and error are put into the text passed to
            // loadDjxVideoError.
            DJXSdk.start { success, message, error ->
                if (success) {
                    //初始化成功
                    AdLogger.log("DJX sdk启动成功")
                    if (mConfig.isDraw) {
                        //沉浸式
                        mVideoListener?.loadDjxVideoSuccess(CsjDramaFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("VideoConfig", mConfig)
                            }
                        })
                    } else {
                        //返回短剧首页
                        mVideoListener?.loadDjxVideoSuccess(DramaHomeFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("VideoConfig", mConfig)
                            }
                        })
                    }
                } else {
                    //初始化失败
                    mVideoListener?.loadDjxVideoError("短剧sdk加载失败: message=$message，error=$error")

                }

            }

        }

    }

    /**
     * Drops the listener so a pending start delivers nothing after this call.
     */
    fun destory() {
        mVideoListener = null
    }

}
