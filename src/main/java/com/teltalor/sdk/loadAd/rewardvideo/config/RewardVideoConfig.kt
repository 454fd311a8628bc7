package com.teltalor.sdk.loadAd.rewardvideo.config

import com.teltalor.sdk.loadAd.model.AdConfig

/**
 * The reward position to load (codeId), and the user and extra data its reward callback carries.
 */
class RewardVideoConfig private constructor(builder: Builder) :
    AdConfig(builder.codeId, builder.userId, builder.extraData) {

    class Builder {
        internal var codeId: String? = null
        internal var userId: String? = null
        internal var extraData: String? = null

        fun codeId(codeId: String?) = apply { this.codeId = codeId }

        fun setUserId(userId: String?) = apply { this.userId = userId }

        fun setExtraData(extraData: String?) = apply { this.extraData = extraData }

        fun build() = RewardVideoConfig(this)
    }
}
