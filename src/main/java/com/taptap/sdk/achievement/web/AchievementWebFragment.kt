/*
 * Shows the achievement web page in a full-screen dialog with no title bar, plus a close button.
 * onViewCreated finds the web view, loads the page and sets up the web view, then registers a
 * bridge handler. That handler returns client credentials, the signed-in account's token and
 * device details to the page as one JSON string. onStart stretches the dialog window to the full
 * screen. onConfigurationChanged moves the close button when the screen turns. The login and
 * initializer services come from ServiceManagerComponent delegates and are fetched on first use.
 */
package com.taptap.sdk.achievement.web

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DialogFragment
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import com.taptap.sdk.achievement.R
import com.taptap.sdk.achievement.internal.TapAchievementInternal
import com.taptap.sdk.initializer.api.service.InitializerService
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.extensions.toPx
import com.taptap.sdk.kit.internal.identifier.TapIdentifierUtil
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.kit.internal.utils.PlatformXUA
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

class AchievementWebFragment : DialogFragment() {

    /**
     * Kept so onConfigurationChanged can change the close button's margins after the view exists.
     */
    private var closeIcon: ImageView? = null
    /**
     * Null until onViewCreated runs, so every use goes through a safe call.
     */
    private var webView: AchievementWebView? = null
    private val loginService: LoginService by ServiceManagerComponent.inject()
    private val initializerService: InitializerService by ServiceManagerComponent.inject()

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when no inflater is given, which leaves the dialog without content.
        return inflater?.inflate(R.layout.fragment_achievement_web, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the framework sets the dialog's content,
        // so it is done here, straight after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    @Deprecated("Deprecated in Java")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        webView = view?.findViewById(R.id.achv_web_webview)
        initWebView()
        initJsb()

        view?.findViewById<ImageView>(R.id.achv_web_close)?.let {
            closeIcon = it
            it.setOnClickListener {
                // Closing without saving state avoids the exception a plain dismiss throws after
                // onSaveInstanceState.
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "RequiresFeature")
    private fun initWebView() {
        // When the service gives no URL, nothing is loaded, but the settings below are still
        // applied.
        initializerService.getAchievementUrl("webview")?.let {
            val uri = Uri.parse(it).buildUpon()
                .appendQueryParameter(
                    "layoutOrientation",
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape"
                )
                .build()
            webView?.loadUrl(uri.toString())
        }
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView?.apply {
            settings?.apply {
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                useWideViewPort = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                allowFileAccess = false
                cacheMode = WebSettings.LOAD_DEFAULT
                javaScriptEnabled = true
                loadWithOverviewMode = true
                setSupportMultipleWindows(false)
                setJavaScriptCanOpenWindowsAutomatically(true)

                setSupportZoom(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                // Third-party cookies are enabled on this web view's CookieManager, so the page
                // can keep cookies from other hosts.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            }
        }
    }

    private fun initJsb() {
        // The page calls the bridge handler by the name getCommonParams; the data it sends is
        // ignored.
        webView?.registerHandler("getCommonParams", object : WebViewJsbHandler() {
            override fun handleData(data: Any?, callback: WebViewJsbResultCallback?) {
                val result = JSONObject()
                result.put("User-Agent", PlatformXUA.getTrackUA())
                result.put("X-Tap-Platform", "Android")
                result.put("X-Tap-SDK-Module", "TapAchievement")
                result.put("X-Tap-SDK-Module-Version", "4.10.7")
                result.put("X-Tap-SDK-Artifact", "Android")
                result.put(
                    "clientId",
                    TapAchievementInternal.clientId
                )
                result.put(
                    "clientToken",
                    TapAchievementInternal.clientToken
                )
                // Both branches give a string: either the serialized sdkToken, or an error object
                // such as {"err":"failed","msg":"empty access token"} when no account or token
                // exists. So the page gets JSON text nested inside the outer object.
                result.put(
                    "accessToken",
                    loginService.currentTapAccount?.sdkToken?.let {
                        Json.encodeToString(it)
                    } ?: errResponse2Json("failed", "empty access token")
                )
                // When no device id is available, an empty string is sent.
                result.put("X-Tap-Device-Id", TapIdentifierUtil.getDeviceId(TapTapKit.context) ?: "")
                // Only the keys are logged; the values include client and access tokens
                logInfo("jsb getCommonParams: result keys=${result.keys().asSequence().toList()}")
                // With no callback, the result is built and then dropped.
                callback?.onResult(result.toString())
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onStart() {
        super.onStart()
        // The dialog window exists only after onCreateDialog, so this step is skipped if it is
        // missing.
        dialog?.window?.let {
            val params = it.attributes
            // A transparent background with MATCH_PARENT for width and height makes the layout
            // fill the screen with no default dialog frame.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape puts the button 20 dp from the top and 40 dp from the right; any other
        // orientation uses 16 dp for both. Both are converted to pixels with toPx.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            closeIcon?.let {
                // If the icon's params are not FrameLayout params, the margins are not changed.
                val params = it.layoutParams as? FrameLayout.LayoutParams
                params?.topMargin = 20f.toPx()
                params?.rightMargin = 40f.toPx()
                it.layoutParams = params
            }
        } else {
            closeIcon?.let {
                val params = it.layoutParams as? FrameLayout.LayoutParams
                params?.topMargin = 16f.toPx()
                params?.rightMargin = 16f.toPx()
                it.layoutParams = params
            }
        }
    }

    /**
     * Returns "{}" if building the object throws; otherwise it returns an object with err and msg
     * fields.
     */
    private fun errResponse2Json(err: String, msg: String): String {
        var result = "{}"
        try {
            val jo = JSONObject()
            jo.put("err", err)
            jo.put("msg", msg)
            result = jo.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
