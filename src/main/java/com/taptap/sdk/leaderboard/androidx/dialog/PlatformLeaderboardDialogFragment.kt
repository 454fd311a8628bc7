/*
 * Shows a web-based leaderboard in a full-screen framework DialogFragment that hosts a WebView
 * wired to native features through JS bridge handlers. The companion's show adds the fragment
 * under a fixed tag, and onCreate decodes the JSON arguments stored in its Bundle. onViewCreated
 * builds the WebView and starts collecting the view model's webViewState, then asks the view model
 * for the leaderboard URL; each UiState.Success loads that URL into the WebView. The
 * permissionDeferred field links the suspending requestPermission with onRequestPermissionsResult.
 * onDestroyView releases the handlers, the WebView, the coroutine scope, any pending permission
 * request and the binding.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.taptap.sdk.components.androidx.immersive.ImmersiveUtils
import com.taptap.sdk.components.androidx.webview.TapSDKWebViewFactory
import com.taptap.sdk.components.androidx.webview.TapSDKWebViewProgress
import com.taptap.sdk.components.androidx.webview.inteceptor.DefaultInterceptor
import com.taptap.sdk.components.androidx.webview.inteceptor.RealChain
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.NativeCloseHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.OpenUserProfileDialogHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.SaveImageHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.ShareImageHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.TapSdkCommonParamsHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.TapSdkEnvHandler
import com.taptap.sdk.kit.internal.extensions.gone
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.kit.internal.extensions.visible
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.leaderboard.LeaderboardInitializeTask
import com.taptap.sdk.leaderboard.androidx.LeaderboardFactory
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard
import com.taptap.sdk.leaderboard.androidx.databinding.DialogFragmentLeaderboardBinding
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModel
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.ui.ILeaderboardDialogFragment
import com.taptap.sdk.leaderboard.ui.UiState
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 排行榜页面
 */
@SuppressLint("RestrictedApi")
class PlatformLeaderboardDialogFragment
    : DialogFragment(),
        ILeaderboardDialogFragment {

    companion object {

        /**
         * Bundle key under which newInstance stores the JSON-encoded arguments and onCreate reads
         * them back.
         */
        private const val EXTRA_ARGUMENTS = "extra_com_taptap_sdk_leaderboard_androidx_leaderboard"

        /**
         * Used both when adding the dialog and when checking for an existing one, so show adds at
         * most one fragment with this tag to a FragmentManager.
         */
        private const val TAG = "com_taptap_sdk_leaderboard_androidx_platform_leaderboard_dialog"

        /**
         * Request code that onRequestPermissionsResult matches to resolve the pending permission
         * request.
         */
        private const val REQUEST_STORAGE_PERMISSION = 1001

        private const val UNITY_PLAYER_ACTIVITY_CLASS_NAME =
            "com.unity3d.player.UnityPlayerActivity"

        /**
         * Resolved once by reflection; runCatching turns a missing class into null, and
         * isUnityPlayerActivityHost then always returns false.
         */
        private val unityPlayerActivityClass: Class<*>? by lazy {
            runCatching {
                Class.forName(UNITY_PLAYER_ACTIVITY_CLASS_NAME)
            }.getOrNull()
        }

        /**
         * The arguments are stored as a JSON string in the Bundle rather than as a Parcelable;
         * onCreate decodes them with TapJson.json.
         */
        fun newInstance(arguments: LeaderboardDialogArguments): PlatformLeaderboardDialogFragment {
            return PlatformLeaderboardDialogFragment().apply {
                setArguments(
                    Bundle().apply {
                        putString(
                            EXTRA_ARGUMENTS,
                            Json.encodeToString(arguments)
                        )
                    }
                )
            }
        }

        fun show(activity: Activity, arguments: LeaderboardDialogArguments) {
            show(
                fragmentManager = activity.fragmentManager,
                leaderboardDialogFragment = newInstance(arguments)
            )
        }

        /**
         * Returns without adding anything when a fragment with TAG is already present.
         * commitAllowingStateLoss lets the add run even after the host has saved its state, but
         * the transaction may then be lost when the state is restored.
         */
        private fun show(
            fragmentManager: FragmentManager,
            leaderboardDialogFragment: PlatformLeaderboardDialogFragment
        ) {

            if (
                fragmentManager.findFragmentByTag(TAG) != null
            ) {
                return
            }

            fragmentManager.beginTransaction()
                .add(leaderboardDialogFragment, TAG)
                .commitAllowingStateLoss()
        }

    }

    // Set in onCreateView and cleared in onDestroyView; callbacks that may outlive the view use it
    // directly through a null check.
    private var _binding: DialogFragmentLeaderboardBinding? = null

    // Accessing it outside the view lifecycle throws IllegalStateException through error().
    private val binding: DialogFragmentLeaderboardBinding
        get() = _binding
            ?: error("DialogFragmentLeaderboardBinding is only valid between onCreateView and onDestroyView.")

    // android.app.DialogFragment is not an androidx ViewModelStoreOwner, so the fragment keeps its
    // own store. It is cleared only in onDestroy, so the view model survives view recreation but
    // not fragment destruction.
    private val viewModelStore = ViewModelStore()

    // Created on first access with a factory built from LeaderboardInitializeTask.sdkOptions.
    private val viewModel: LeaderboardViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            LeaderboardFactory(LeaderboardInitializeTask.sdkOptions)
        ).get(
            LeaderboardViewModel::class.java
        )
    }

    // Assigned only in onCreate, and only when the Bundle holds EXTRA_ARGUMENTS; otherwise
    // loadData throws UninitializedPropertyAccessException.
    private lateinit var dialogArgs: LeaderboardDialogArguments

    // Created for each view in onViewCreated and cancelled in onDestroyView, so the state
    // collector stops together with the view.
    private var scope: CoroutineScope? = null

    private var progressWebViewContainer:
            TapSDKWebViewProgress.ProgressWebViewContainer? = null

    private var saveImageHandler: SaveImageHandler? = null

    // Holds the result of the in-flight permission request. It is completed by the permission
    // callback, by a newer request or by view destruction.
    private var permissionDeferred: CompletableDeferred<Boolean>? = null

    // Null when no LoginService is registered; no access token then reaches getCommonParams.
    private val loginService: LoginService? by ServiceManagerComponent.injectOrNull<LoginService>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Uses a full-screen theme without a title; onCreateDialog also requests FEATURE_NO_TITLE
        // on the window.
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_NoTitleBar_Fullscreen
        )

        // Restore args
        arguments?.apply {
            // When the key is missing, dialogArgs stays uninitialized.
            getString(EXTRA_ARGUMENTS)
                ?.let {
                    dialogArgs = TapJson.json.decodeFromString(it)
                }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return super.onCreateDialog(savedInstanceState).apply {

            requestWindowFeature(Window.FEATURE_NO_TITLE)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentLeaderboardBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached activity nothing is set up: the binding is inflated, but no WebView,
        // scope or observer is created.
        val activity = getActivity() ?: return
        // Must be assigned before setupObservers, because the !! below depends on it.
        scope = MainScope()

        // When the page asks to save an image, the handler calls this requester, which suspends
        // until the user answers the storage permission prompt.
        val saveImageHandler = SaveImageHandler(
            action = "saveImage",
            context = activity
        ).also { handler ->
            handler.setPermissionRequester { permissionName ->
                requestPermission(permissionName = permissionName)
            }
        }
        this.saveImageHandler = saveImageHandler

        val webview = configureWebviewContainer(
            hostActivity = activity,
            saveImageHandler = saveImageHandler
        )

        // Collection is launched first and loadData then requests the URL, so a Success state
        // published for that request reaches the collector and loads the page.
        setupObservers(
            webview = webview,
            scope = scope!!
        )
        loadData()

        // The button's visibility is switched by the showNativeClose bridge handler; the click is
        // debounced.
        binding.leaderboardWebClose.setDebounceClickListener {
            hide()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, when the dialog window exists, and reapplies size, background and
        // immersive settings.
        applyWindowStyle(window = dialog?.window)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        // Only for a host that is UnityPlayerActivity or a subclass and is not finishing, the
        // activity is told on each resume that it has window focus again.
        if (
            isUnityPlayerActivityHost(activity) &&
            !activity.isFinishing
        ) {
            activity.onWindowFocusChanged(true)
        }
    }

    override fun onDestroyView() {
        // The handlers and the WebView are released first and the scope is cancelled. Any pending
        // permission request is then resolved as false, so a suspended requester gets an answer,
        // and the binding is cleared last.
        saveImageHandler?.cleanup()
        saveImageHandler = null
        progressWebViewContainer?.apply {
            cleanup()
            destroy()
        }
        progressWebViewContainer = null
        scope?.cancel()
        scope = null
        completePermission(false)
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Calls onCleared on the view model and removes it; a new fragment instance creates a new
        // one.
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun show(activity: Activity) {
        show(
            fragmentManager = activity.fragmentManager,
            leaderboardDialogFragment = this
        )
    }

    override fun hide() {
        // Dismisses even after the host has saved its state, matching the commitAllowingStateLoss
        // used when adding.
        dismissAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // An empty grantResults, as for an interrupted request, gives null from
                // firstOrNull and so counts as denied.
                val granted = grantResults
                    .firstOrNull() == PackageManager.PERMISSION_GRANTED
                completePermission(granted)
            }
        }

    }

    /**
     * 判断宿主是否为 Unity 的 UnityPlayerActivity（或其子类）。
     */
    private fun isUnityPlayerActivityHost(activity: Activity): Boolean {
        val unityActivityClass =
            unityPlayerActivityClass ?: return false
        return unityActivityClass.isAssignableFrom(activity::class.java)
    }

    // Only WRITE_EXTERNAL_STORAGE is handled; any other name returns false at once. An already
    // granted permission returns true without a prompt, and a detached fragment returns false.
    private suspend fun requestPermission(permissionName: String): Boolean {
        if (
            permissionName != Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            return false
        }

        val activity = activity ?: return false
        if (
            activity.checkSelfPermission(permissionName) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }

        if (!isAdded) {
            return false
        }

        // Any earlier pending request is resolved as false before the new deferred replaces it, so
        // there is never more than one awaiter.
        completePermission(false)
        val deferred = CompletableDeferred<Boolean>()
        permissionDeferred = deferred
        return try {
            requestPermissions(
                arrayOf(permissionName),
                REQUEST_STORAGE_PERMISSION
            )
            deferred.await()
        } catch (throwable: Throwable) {
            completePermission(false)
            false
        }
    }

    // Calling this again does nothing harmful: the field is null after the first call, and
    // completing an already completed deferred has no effect.
    private fun completePermission(granted: Boolean) {
        permissionDeferred?.complete(granted)
        permissionDeferred = null
    }

    private fun setupObservers(
        webview: WebView,
        scope: CoroutineScope
    ) {

        // webview state
        scope.launch {
            // Only Success is handled, and each Success emission reloads the WebView with its URL;
            // loading and error states change nothing on screen.
            viewModel.webViewState.collect { state ->
                when (state) {

                    is UiState.Success -> {
                        webview.loadUrl(state.data)
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun loadData() {
        // The result is not returned here; it arrives asynchronously through webViewState.
        viewModel.getLeaderboardUrl(
            leaderboardId = dialogArgs.leaderboardId,
            collection = dialogArgs.collection
        )
    }

    @SuppressLint("AddJavascriptInterface")
    private fun configureWebviewContainer(
        hostActivity: Activity,
        saveImageHandler: SaveImageHandler
    ): WebView {

        // The builder applies base settings, a single default interceptor chain, cookies for the
        // page host and disabled content debugging, then registers each bridge handler under the
        // name the page calls.
        val webview = TapSDKWebViewFactory
            .create(hostActivity.applicationContext)
            .applyTapSDKBasicSettings()
            .withDefaultWebViewClient(
                RealChain(listOf(DefaultInterceptor()))
            )
            .withDefaultWebChromeClient()
            .withCookies(
                host = "https://www.leaderboard-host.example/",
                cookies = hashMapOf("skip_captcha" to "1")
            )
            .withWebContentsDebuggingEnabled(debuggable = false)
            .registerJSBridgeHandler(
                handler = saveImageHandler
            )
            .registerJSBridgeHandler(
                handler = ShareImageHandler(
                    name = "openImgShareWindow",
                    activity = hostActivity,
                    shareSuccess = { localPath ->
                        TapTapLeaderboard.shareCallback?.onShareSuccess(localPath)
                    },
                    shareFail = { error ->
                        TapTapLeaderboard.shareCallback?.onShareFailed(error)
                    }
                )
            )
            .registerJSBridgeHandler(
                handler = NativeCloseHandler(
                    name = "showNativeClose",
                    activity = hostActivity,
                    block = { showNativeClose ->
                        _binding?.apply {
                            // Only an explicit true shows the close button; false or null hide it.
                            if (showNativeClose == true) {
                                leaderboardWebClose.visible()
                            } else {
                                leaderboardWebClose.gone()
                            }
                        }
                    }
                )
            )
            .registerJSBridgeHandler(
                handler = OpenUserProfileDialogHandler(
                    name = "openTapUserCard",
                    activity = hostActivity,
                    block = { openId ->
                        TapTapLeaderboard
                            .showTapUserProfile(hostActivity, openId)
                    }
                )
            )
            .registerJSBridgeHandler(
                handler = TapSdkEnvHandler(
                    name = "tapEnv",
                    activity = hostActivity,
                    sdkOptions = LeaderboardInitializeTask.sdkOptions,
                    hasSelfRenderShareCallback = TapTapLeaderboard.shareCallback != null
                )
            )
            .registerJSBridgeHandler(
                handler = TapSdkCommonParamsHandler(
                    name = "getCommonParams",
                    activity = hostActivity,
                    sdkOptions = LeaderboardInitializeTask.sdkOptions,
                    accessToken = loginService.getAccessTokenByLoginService()
                )
            )
            .build()

        // The progress wrapper's back press dismisses the whole dialog rather than navigating back
        // in the page.
        this.progressWebViewContainer = TapSDKWebViewProgress
            .wrapWithProgressBar(
                hostActivity = hostActivity,
                webView = webview,
                onBackPress = {
                    hide()
                },
                useDarkText = true
            )

        // The wrapper, not the bare WebView, is what gets added to the layout, so the progress bar
        // shows above the page.
        binding.webViewContainer.addView(
            progressWebViewContainer,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return webview
    }

    // Returns null when the service, the current account or its sdkToken is missing; otherwise it
    // returns the token encoded as a JSON string.
    private fun LoginService?.getAccessTokenByLoginService(): String? {
        val token = this?.currentTapAccount?.sdkToken ?: return null
        return Json.encodeToString(token)
    }

    /**
     * 沉浸式适配
     */
    private fun applyWindowStyle(window: Window?) {

        window?.run {

            // A transparent background lets the layout alone decide what is drawn behind the page.
            setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )

            // Sets both the attributes and setLayout below to MATCH_PARENT so the dialog covers
            // the whole screen instead of wrapping its content.
            attributes = attributes.apply {

                width = ViewGroup.LayoutParams.MATCH_PARENT

                height = ViewGroup.LayoutParams.MATCH_PARENT

            }

            // Turns on hardware acceleration for the dialog window, where the WebView renders.
            setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )

            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Runs after the sizing above, so the immersive settings apply to the full-screen
            // window.
            ImmersiveUtils.applyImmersiveSettgings(this)

        }

    }

}
