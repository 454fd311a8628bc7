package com.teltalor.sdk.loadAd.model

/**
 * One item of a content page's video feed, as the page's playback callbacks hand it on.
 */
class VideoData(val contentItem: Any? = null)
