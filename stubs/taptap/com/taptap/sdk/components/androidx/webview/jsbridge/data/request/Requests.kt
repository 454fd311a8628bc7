// Stand-in for TapTap's JS bridge requests: a call from the page, and the save-image call that sends a picture in
// base64 chunks (index from 0 to total - 1) gathered in an ImageChunk.
package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

import android.util.Base64
import com.taptap.sdk.components.androidx.webview.jsbridge.JSContext
import kotlinx.serialization.Serializable
import java.io.File

class JS2NativeRequest(val action: String, val data: String, val jsContext: JSContext)

@Serializable
data class SaveImageRequest(
    val imageId: String,
    val index: Int,
    val total: Int,
    val data: String,
    val saveAlbum: Boolean = false,
)

class ImageChunk(val total: Int, val saveAlbum: Boolean) {
    private val parts = arrayOfNulls<String>(total)

    fun put(index: Int, data: String) {
        require(index in 0 until total) { "chunk $index out of 0..${total - 1}" }
        parts[index] = data
    }

    val isComplete: Boolean get() = parts.all { it != null }

    fun decodeToFile(file: File) {
        file.writeBytes(Base64.decode(parts.joinToString("") { it ?: error("missing chunk") }, Base64.DEFAULT))
    }
}
