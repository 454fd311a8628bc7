/*
 * Response data pairing an image id with optional local and album save status flags.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.data.response

import kotlinx.serialization.Serializable

/**
 * The null defaults let either status field be absent when decoding.
 */
@Serializable
data class ImageSaveStatusData(
    val imageId: String,
    val localStatus: Boolean? = null,
    val albumStatus: Boolean? = null,
)
