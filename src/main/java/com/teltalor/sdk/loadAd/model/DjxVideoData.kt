package com.teltalor.sdk.loadAd.model

/**
 * One short-drama page as the drama player's callbacks hand it on (drama_id, title, index, total, ...).
 */
class DjxVideoData(val data: Map<*, *>? = null) {
    override fun toString() = "DjxVideoData$data"
}
