/*
 * Holds the settings for a video feed screen and is Serializable so it can be passed as one
 * object, while the listener is left out of serialization. Builder collects values through chained
 * setters that each return the same Builder, and build() copies them into a new VideoConfig. The
 * Builder's defaults differ from the class's own: teenager mode starts true rather than false, and
 * reward duration starts at 0 rather than 60000.
 */
package com.teltalor.sdk.loadAd.videodjx.config

import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.VideoDjxListener
import java.io.Serializable

class VideoConfig : Serializable {
    /**
     * Skipped during serialization, so a deserialized copy has a null listener until one is
     * assigned again.
     */
    @Transient
    var listener: VideoDjxListener? = null
    var isDraw: Boolean = true
    var configJson: String=""
    var isTeenagerMode: Boolean = false
    var isShowBack: Boolean = false
    var isShowReward: Boolean = false
    /**
     * 1000 * 60 gives 60000; build() overwrites this with the Builder's value.
     */
    var rewardDuration: Long = 1000 * 60
    var placeholderCover: Int = R.drawable.image_placeholder_cover
    var freeSet: Int = 10
    class Builder {
        var _isDraw: Boolean = true
            private set
        var _configJson: String=""
            private set
        /**
         * Defaults to true here, so every built config has teenager mode on unless
         * setTeenagerMode(false) is called.
         */
        var _isTeenagerMode: Boolean = true
            private set
        var _isShowBack: Boolean = false
            private set
        var _isShowReward: Boolean = false
            private set
        /**
         * Defaults to 0, so a built config carries 0 instead of 60000 unless setRewardDuration is
         * called.
         */
        var _rewardDuration: Long = 0L
            private set
        var _placeholderCover: Int = R.drawable.image_placeholder_cover
            private set
        var _freeSet: Int = 10
            private set
        fun setDraw(isDraw: Boolean): Builder {
            this._isDraw = isDraw
            return this
        }
        fun configJson(configJson: String): Builder {
            this._configJson = configJson
            return this
        }
        fun setTeenagerMode(isTeenagerMode: Boolean): Builder {
            this._isTeenagerMode = isTeenagerMode
            return this
        }
        fun setShowBack(isShowBack: Boolean): Builder {
            this._isShowBack = isShowBack
            return this
        }
        fun setShowReward(isShowReward: Boolean): Builder {
            this._isShowReward = isShowReward
            return this
        }
        fun setRewardDuration(rewardDuration: Long): Builder {
            this._rewardDuration = rewardDuration
            return this
        }
        fun setPlaceholderCover(placeholderCover: Int): Builder {
            this._placeholderCover = placeholderCover
            return this
        }
        fun setFreeSet(freeSet: Int): Builder {
            this._freeSet = freeSet
            return this
        }
        /**
         * Each call returns a fresh instance with all eight Builder values copied; the listener is
         * not set here and stays null.
         */
        fun build(): VideoConfig {
            val videoConfig = VideoConfig()
            videoConfig.isDraw = _isDraw
            videoConfig.configJson = _configJson
            videoConfig.isTeenagerMode = _isTeenagerMode
            videoConfig.isShowBack = _isShowBack
            videoConfig.isShowReward = _isShowReward
            videoConfig.rewardDuration = _rewardDuration
            videoConfig.placeholderCover = _placeholderCover
            videoConfig.freeSet = _freeSet
            return videoConfig
        }
    }
}
