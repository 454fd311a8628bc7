package com.teltalor.sdk.loadAd.video.config

/** The content video's settings: the Tosin code id whose position names the content page. */
class VideoConfig private constructor(val codeId: String?) {
    class Builder {
        private var codeId: String? = null

        fun codeId(codeId: String?): Builder = apply { this.codeId = codeId }

        fun build(): VideoConfig = VideoConfig(codeId)
    }
}
