// Stand-in for TapTap's chunked image save steps, used by the tree's SaveImageHandler: gather each chunk under its
// image id, save the picture once all chunks are in, and tell the page the result.
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import com.taptap.sdk.components.androidx.webview.jsbridge.JSContext
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.ImageChunk
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.SaveImageRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.ImageSaveStatusData
import com.taptap.sdk.kit.internal.json.TapJson
import org.json.JSONObject

internal suspend fun processImageChunkInBackground(request: SaveImageRequest, handler: SaveImageHandler, jsContext: JSContext) {
    handler.cleanupTimeoutChunks()
    val chunk = try {
        synchronized(handler.imageChunks) {
            val c = handler.imageChunks.getOrPut(request.imageId) {
                handler.imageStartTimes[request.imageId] = System.currentTimeMillis()
                ImageChunk(request.total, request.saveAlbum)
            }
            c.put(request.index, request.data)
            if (!c.isComplete) return
            handler.imageChunks.remove(request.imageId)
            handler.imageStartTimes.remove(request.imageId)
            c
        }
    } catch (e: IllegalArgumentException) {
        handler.notifyImageSaveResult(jsContext, ImageSaveStatusData(request.imageId, localStatus = false, albumStatus = false))
        return
    }
    handler.notifyImageSaveResult(jsContext, handler.saveImage(chunk, request.imageId))
}

internal fun notifyImageSaveResultInMain(result: ImageSaveStatusData, jsContext: JSContext) {
    jsContext.send(JSONObject().put("event", "imageSaveStatus").put("data", JSONObject(TapJson.encodeToString(result))).toString())
}
