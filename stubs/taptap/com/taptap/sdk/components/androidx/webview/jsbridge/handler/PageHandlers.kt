// Stand-in for TapTap's web page handlers: show or hide the native close button, open a player's card, share a
// picture, tell the page the SDK's settings, and give it the common request parameters.
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import com.taptap.sdk.core.TapTapSdkOptions
import com.taptap.sdk.kit.internal.identifier.TapIdentifierUtil
import com.taptap.sdk.kit.internal.utils.PlatformXUA
import org.json.JSONObject
import java.io.File

private fun json(request: JS2NativeRequest): JSONObject = runCatching { JSONObject(request.data) }.getOrDefault(JSONObject())

/** data {"show": true|false} */
class NativeCloseHandler(name: String, val activity: Activity, private val block: (Boolean?) -> Unit) : JSHandler {
    override val action: String = name
    override val context: Context get() = activity

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val data = json(request)
        block(if (data.has("show")) data.optBoolean("show") else null)
        return JS2NativeResponse(success = true)
    }
}

/** data {"openId": "..."} */
class OpenUserProfileDialogHandler(name: String, val activity: Activity, private val block: (String) -> Unit) : JSHandler {
    override val action: String = name
    override val context: Context get() = activity

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val openId = json(request).optString("openId")
        if (openId.isEmpty()) return JS2NativeResponse(false, message = "empty openId")
        block(openId)
        return JS2NativeResponse(success = true)
    }
}

/** data {"image": base64 PNG}: written to the cache and offered to the system share sheet. */
class ShareImageHandler(
    name: String,
    val activity: Activity,
    private val shareSuccess: (String) -> Unit,
    private val shareFail: (String) -> Unit,
) : JSHandler {
    override val action: String = name
    override val context: Context get() = activity

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val file = try {
            val bytes = Base64.decode(json(request).optString("image"), Base64.DEFAULT)
            require(bytes.isNotEmpty()) { "empty image" }
            File(activity.cacheDir, "tapsdk_share_${System.currentTimeMillis()}.png").apply { writeBytes(bytes) }
        } catch (e: Exception) {
            shareFail(e.message ?: "share failed")
            return JS2NativeResponse(false, message = e.message)
        }
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        activity.startActivity(Intent.createChooser(send, null))
        shareSuccess(file.absolutePath)
        return JS2NativeResponse(success = true, data = JSONObject().put("localPath", file.absolutePath).toString())
    }
}

class TapSdkEnvHandler(
    name: String,
    val activity: Activity,
    private val sdkOptions: TapTapSdkOptions?,
    private val hasSelfRenderShareCallback: Boolean,
) : JSHandler {
    override val action: String = name
    override val context: Context get() = activity

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val env = JSONObject()
            .put("region", sdkOptions?.region ?: 0)
            .put("lang", sdkOptions?.preferredLanguage?.name ?: "AUTO")
            .put("screenOrientation", sdkOptions?.screenOrientation ?: 0)
            .put("hasSelfRenderShareCallback", hasSelfRenderShareCallback)
        return JS2NativeResponse(success = true, data = env.toString())
    }
}

class TapSdkCommonParamsHandler(
    name: String,
    val activity: Activity,
    private val sdkOptions: TapTapSdkOptions?,
    private val accessToken: String?,
) : JSHandler {
    override val action: String = name
    override val context: Context get() = activity

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val params = JSONObject()
            .put("User-Agent", PlatformXUA.getTrackUA())
            .put("clientId", sdkOptions?.clientId ?: "")
            .put("clientToken", sdkOptions?.clientToken ?: "")
            .put("accessToken", accessToken ?: "")
            .put("X-Tap-Device-Id", TapIdentifierUtil.getDeviceId(activity) ?: "")
        return JS2NativeResponse(success = true, data = params.toString())
    }
}
