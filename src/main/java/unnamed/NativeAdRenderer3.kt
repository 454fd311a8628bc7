/*
 * Turns a loaded native ad response from the ad SDK into an Android view, then puts that view on
 * screen as a splash, an interstitial dialog or a banner. One of three build methods stores the
 * caller's context and callbacks in fields and picks a layout. By the response's material type, it
 * fills text, icon and logo, registers click tracking, and adds either the SDK video view or the
 * response's web view, then hands back the built view or an AdError. showAd must then be called on
 * the same instance, because it reports failures and closes through the callbacks stored during
 * the build. The mute flag and video view saved while binding are shared with the mute toggles,
 * and the nested interaction callback reads the stored show and click callbacks back from the
 * renderer at event time.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.WindowCompat

import com.baidu.mobads.sdk.api.BDRefinedActButton
import com.baidu.mobads.sdk.api.NativeAdListener
import com.baidu.mobads.sdk.api.NativeVideoListener
import com.baidu.mobads.sdk.api.NativeXAdEventListener
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.ShakeViewContainer
import com.baidu.mobads.sdk.api.XNativeView
import com.bumptech.glide.Glide
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

import java.util.ArrayList

/**
 * All state lives in fields, so a second build call on the same instance overwrites the context,
 * callbacks, video view and mute state left by the previous one.
 */
class NativeAdRenderer3() {
    /**
     * Used for Glide image loads and for creating the shake status TextView; those steps are
     * skipped or fall back when it is null.
     */
    private var mContext: Context? = null
    /**
     * Set by bindVideoView and read by the mute toggles, which do nothing to the video while it is
     * still null.
     */
    private var mXNativeView: XNativeView? = null
    private var ivMuted: ImageView? = null
    /**
     * Reset by bindVideoView from the ad's videoMuted value, where only 1 means muted, and flipped
     * by each mute toggle.
     */
    private var isMuted: Boolean = false

    private var mLoadAd: LoadAd? = null
    /**
     * Read by NativeAdInteractionCallback each time the SDK reports a show, so it always uses
     * whichever callback was stored last.
     */
    internal var mAdShow: (() -> Unit)? = null
    internal var mAdClick: (() -> Unit)? = null
    /**
     * Called by the banner close button, through onCloseClick, and by the interstitial dialog's
     * close button in showAd.
     */
    private var mAdClose: (() -> Unit)? = null
    /**
     * Used only by showAd; the build methods report their own failures through loadViewError
     * instead.
     */
    private var mShowFail: ((String) -> Unit)? = null

    /**
     * Builds the ad inside an AdContainerView and hands it a NativeAdListener2 that wraps adClose
     * and loadViewError. An exception thrown by loadViewSuccess itself is caught below and is then
     * also reported through loadViewError.
     */
    fun showNativeAd(
        context: Context,
        loadAd: LoadAd,
        bdResponse: NativeResponse?,
        loadViewSuccess: ((View) -> Unit),
        loadViewError: ((AdError) -> Unit),
        adShow: () -> Unit,
        adClick: () -> Unit,
        adClose: () -> Unit,
        adShowFail: ((String) -> Unit),
    ) {
        mContext = context
        mLoadAd = loadAd
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail
        // Created outside the try, so an exception from the container's constructor reaches the
        // caller instead of loadViewError.
        val adContainer = AdContainerView(context, NativeAdListener2(adClose, loadViewError))
        AdLog.log("Bd___onNativeAdLoad___渲染类型=${bdResponse?.materialType}", null)
        try {
            // A null response gives a null material type, so it falls into the else branch and is
            // reported as an error.
            when (bdResponse?.materialType) {
                NativeResponse.MaterialType.NORMAL,
                NativeResponse.MaterialType.VIDEO,-> {
                    //静音按钮
                    adContainer.findViewById<FrameLayout>(R.id.mute_btn).run {
                        this.visibility = View.VISIBLE
                        this.setOnClickListener { toggleMute(it) }
                    }
                    // bindVideoView reads mLoadAd, which was stored above, to decide the starting
                    // mute state.
                    bindAdContent(adContainer, bdResponse)
                    bindVideoView(adContainer, bdResponse)
                    loadViewSuccess.invoke(adContainer)
                }

                NativeResponse.MaterialType.HTML -> {
                    bindAdContent(adContainer, bdResponse)
                    addWebView(adContainer, bdResponse)
                    loadViewSuccess.invoke(adContainer)
                }

                NativeResponse.MaterialType.FEED -> {
                    bindAdContent(adContainer, bdResponse)
                    bindVideoView(adContainer, bdResponse)
                    loadViewSuccess.invoke(adContainer)
                }

                else -> {
                    // 不能识别的类型
                    AdLog.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)

                    // Both lookups use the same entry; if it is null, `code.toString()` yields the
                    // text "null" and the content part reads "null" too.
                    val codeEntry = ErrorCodeEnum.get(20009)
                    val textEntry = ErrorCodeEnum.get(20009)
                    loadViewError.invoke(AdError(codeEntry?.code.toString(), "未知类型不渲染___" + textEntry?.content))
                }
            }

        } catch (e: Exception) {
            AdLog.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)

            val codeEntry = ErrorCodeEnum.get(20009)
            val textEntry = ErrorCodeEnum.get(20009)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), "${textEntry?.content}：${e.message}"))
            e.printStackTrace()
        } catch (throwable: Throwable) {
            AdLog.log("___onNativeAdLoad___渲染异常Throwable___：${throwable.message}", null)
            val codeEntry = ErrorCodeEnum.get(20009)
            val textEntry = ErrorCodeEnum.get(20009)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), "${textEntry?.content}：${throwable.message}"))
            throwable.printStackTrace()
        }
    }

    /**
     * Its callbacks run in the order close, show, click, unlike showNativeAd, so callers must pass
     * them by name or in this order. The interstitial layout is inflated directly, not wrapped in
     * a container.
     */
    fun inflateNativeAd(
        context: Context,
        loadAd: LoadAd,
        bdResponse: NativeResponse?,
        loadViewSuccess: ((View) -> Unit),
        loadViewError: ((AdError) -> Unit),
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: ((String) -> Unit),
    ) {
        mContext = context
        mLoadAd = loadAd
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail

        val inflater = LayoutInflater.from(context)
        // It is inflated with no parent, so the root's layout_* attributes are dropped until
        // showAd attaches it with its own LayoutParams.
        val adView = inflater.inflate(R.layout.custom_interaction_view, null)
        try {
            AdLog.log("___onNativeAdLoad___渲染类型=${bdResponse?.materialType}", null)
            when (bdResponse?.materialType) {
                NativeResponse.MaterialType.NORMAL,
                NativeResponse.MaterialType.VIDEO,
                -> {
                    //静音按钮
                    adView.findViewById<FrameLayout>(R.id.mute_btn).run {
                        this.visibility = View.VISIBLE
                        // Same steps as toggleMute, through the toggleVideoMute copy.
                        this.setOnClickListener { toggleVideoMute(it) }
                    }
                    // If the layout root is not a ViewGroup, this cast throws ClassCastException,
                    // which the catch below reports through loadViewError.
                    bindAdContent(adView as ViewGroup, bdResponse)
                    bindVideoView(adView, bdResponse)

                    loadViewSuccess.invoke(adView)
                }

                NativeResponse.MaterialType.HTML, -> {
                    adView?.let { bindAdContent(it as ViewGroup, bdResponse) }
                    adView?.let { addWebView(it as ViewGroup, bdResponse) }
                    loadViewSuccess.invoke(adView!!)
                }

                NativeResponse.MaterialType.FEED,
                -> {
                    adView?.let { bindAdContent(it as ViewGroup, bdResponse) }
                    adView?.let { bindVideoView(it as ViewGroup, bdResponse) }
                    loadViewSuccess.invoke(adView!!)
                }

                else -> {
                    // 不能识别的类型
                    AdLog.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)

                    val codeEntry = ErrorCodeEnum.get(20009)
                    val textEntry = ErrorCodeEnum.get(20009)
                    loadViewError.invoke(AdError(codeEntry?.code.toString(), "未知类型不渲染___" + textEntry?.content))
                }
            }

        } catch (e: Exception) {
            AdLog.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            val codeEntry = ErrorCodeEnum.get(20009)
            val textEntry = ErrorCodeEnum.get(20009)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), "${textEntry?.content}：${e.message}"))
            e.printStackTrace()
        } catch (throwable: Throwable) {
            AdLog.log("___onNativeAdLoad___渲染异常Throwable___：${throwable.message}", null)
            val codeEntry = ErrorCodeEnum.get(20009)
            val textEntry = ErrorCodeEnum.get(20009)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), "${textEntry?.content}：${throwable.message}"))
            throwable.printStackTrace()
        }
    }

    /**
     * Banner
     */
    fun inflateBannerAd(
        context: Context,
        bdResponse: NativeResponse?,
        loadViewSuccess: ((View) -> Unit),
        loadViewError: ((AdError) -> Unit),
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: ((String) -> Unit),
    ) {
        this.mContext = context
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail

        val inflater = LayoutInflater.from(context)
        val adView = inflater.inflate(R.layout.custom_banner_view, null)
        // The close button is wired before the material type is checked, so it closes even when
        // binding fails later.
        adView?.findViewById<ImageView>(R.id.close_btn)?.run {
            this.setOnClickListener { onCloseClick(it) }
        }
        try {
            AdLog.log("___onNativeAdLoad___渲染类型=${bdResponse?.materialType}", null)
            when (bdResponse?.materialType) {
                NativeResponse.MaterialType.NORMAL,
                NativeResponse.MaterialType.VIDEO,
                -> {
                    adView?.let { bindAdContent(it as ViewGroup, bdResponse) }
                    adView?.let { bindVideoView(it as ViewGroup, bdResponse) }

                    loadViewSuccess.invoke(adView!!)
                }

                NativeResponse.MaterialType.HTML,-> {
                    adView?.let { bindAdContent(it as ViewGroup, bdResponse) }
                    adView?.let { addWebView(it as ViewGroup, bdResponse) }
                    loadViewSuccess.invoke(adView!!)
                }

                NativeResponse.MaterialType.FEED,
                -> {
                    adView?.let { bindAdContent(it as ViewGroup, bdResponse) }
                    adView?.let { bindVideoView(it as ViewGroup, bdResponse) }
                    loadViewSuccess.invoke(adView!!)
                }

                else -> {
                    // 不能识别的类型
                    AdLog.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    val codeEntry = ErrorCodeEnum.get(20009)
                    val textEntry = ErrorCodeEnum.get(20009)
                    loadViewError.invoke(AdError(codeEntry?.code.toString(), "未知类型不渲染___" + textEntry?.content))
                }
            }

        } catch (e: Exception) {
            AdLog.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            val codeEntry = ErrorCodeEnum.get(20009)
            val textEntry = ErrorCodeEnum.get(20009)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), "${textEntry?.content}：${e.message}"))
            e.printStackTrace()
        } catch (throwable: Throwable) {
            AdLog.log("___onNativeAdLoad___渲染异常Throwable___：${throwable.message}", null)
            val codeEntry = ErrorCodeEnum.get(20009)
            val textEntry = ErrorCodeEnum.get(20009)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), "${textEntry?.content}：${throwable.message}"))
            throwable.printStackTrace()
        }
    }

    /**
     * Forwards to whatever close callback the last build call stored.
     */
    private fun onCloseClick(view: View) {
        mAdClose?.invoke()
    }

    /**
     * 视频广告渲染及事件处理
     */
    private fun bindVideoView(adView: ViewGroup, bdResponse: NativeResponse?) {
        adView.findViewById<View>(R.id.bd_video_view).visibility = View.VISIBLE
        adView.findViewById<View>(R.id.gdt_media_view).visibility = View.GONE
        adView.findViewById<View>(R.id.video_container).visibility = View.GONE

        mXNativeView = adView.findViewById(R.id.bd_video_view)
        // For example, videoMuted 1 sets isMuted true, the muted icon and a muted video; any other
        // value, or a null mLoadAd, starts unmuted.
        isMuted = mLoadAd?.videoMuted == 1

        // The mute icon is optional; without it, ivMuted keeps its earlier value or stays null,
        // and the toggles only change the video.
        if (adView.findViewById<View>(R.id.iv_muted) != null) {
            ivMuted = adView.findViewById(R.id.iv_muted)
            ivMuted?.setImageResource(if (mLoadAd?.videoMuted == 1) R.drawable.icon_muted else R.drawable.icon_no_muted)
        }
        AdLog.log("XNativeView=${mXNativeView}, parent=${mXNativeView?.parent?.javaClass?.name}", null)

        // 为视频容器设置渲染对象
        mXNativeView?.setNativeItem(bdResponse)

        // 设置点击事件监听器
        mXNativeView?.setNativeViewClickListener(BaiduNativeViewClickListener())
        // 监听视频事件
        mXNativeView?.setNativeVideoListener(BaiduNativeVideoListener())

        // 不使用内置下载框
        mXNativeView?.setUseDownloadFrame(false)

        // This matches isMuted, which was computed from the same expression above.
        mXNativeView?.setVideoMute(mLoadAd?.videoMuted == 1)

        // 设置进度条
        mXNativeView?.setShowProgress(true)

        // 渲染
        mXNativeView?.render()
    }

    /**
     * 绑定广告资源数据
     */
    private fun bindAdContent(adView: ViewGroup, bdResponse: NativeResponse?) {
        // Hidden unconditionally; BDRefinedActButton below serves as the visible action button.
        val appDownloadBtn = adView.findViewById<TextView>(R.id.app_download_btn)
        appDownloadBtn.visibility = View.GONE

        val defaultBtn = adView.findViewById<BDRefinedActButton>(R.id.native_refinedbtn)
        defaultBtn.setAdData(bdResponse)

        val clickViews: ArrayList<View> = ArrayList()
        val creativeViews: ArrayList<View> = ArrayList()
        clickViews.add(adView.findViewById(R.id.ad_info))
        // The whole ad view counts as a click area besides ad_info, so a tap anywhere on it goes
        // to the SDK's click handling.
        clickViews.add(adView)

        creativeViews.add(defaultBtn)

        // NativeAdInteractionCallback forwards the SDK's show and click events to the callbacks
        // stored on this renderer.
        bdResponse?.registerViewForInteraction(adView, clickViews, creativeViews, NativeAdInteractionCallback(this))

        // 绑定广告资源数据
        val iconUrl = bdResponse?.iconUrl
        val appIcon = adView.findViewById<View>(R.id.app_icon)

        // The icon is touched only when the layout shows it. For example, a visible icon with an
        // empty URL is hidden, while a GONE icon stays GONE even when a URL exists.
        if (appIcon.visibility == View.VISIBLE) {
            if (iconUrl.isNullOrEmpty()) {
                (appIcon as ImageView).visibility = View.GONE
            } else {
                mContext?.let { Glide.with(it).load(iconUrl).into(appIcon as ImageView) }
                (appIcon as ImageView).visibility = View.VISIBLE
            }
        }

        adView.findViewById<TextView>(R.id.app_title).text = bdResponse?.title
        adView.findViewById<TextView>(R.id.ad_desc).text = bdResponse?.desc
        val baiduLogo = adView.findViewById<ImageView>(R.id.iv_logo_icon)//logo view

        val baiduLogoUrl = bdResponse?.baiduLogoUrl
        // Without a logo URL, the layout's own drawable is kept.
        if (!baiduLogoUrl.isNullOrEmpty()) {
            mContext?.let { Glide.with(it).load(bdResponse?.baiduLogoUrl).into(baiduLogo) }
        }
        adView.findViewById<TextView>(R.id.tv_ad_logo).text = "百度"

        // 设置摇一摇容器
        if (mLoadAd?.enableShake == true) {
            // This local is captured by the focus and attach listeners below, which check it
            // before pausing or resuming.
            var mShakeViewContainer: ShakeViewContainer? = null
            val rlViewShakeContainer = adView.findViewById<RelativeLayout>(R.id.shake_view_container)
            if (rlViewShakeContainer != null) {
                rlViewShakeContainer.removeAllViews()
                val renderedContainer = bdResponse?.renderShakeViewContainer()
                mShakeViewContainer = renderedContainer
                val containerView = renderedContainer?.container
                // When the rendered container supplies a view, both fallbacks below are skipped
                // because view is already non-null.
                var view: View? = containerView
                // 摇一摇参数
                if (containerView != null) {
                    // These params are replaced when the view is added at the end with the 560 by
                    // 360 params.
                    containerView.layoutParams = RelativeLayout.LayoutParams(500, 300)
                    val textView = TextView(mContext)
                    // Falls back to 8 when there is no context.
                    textView.textSize = mContext?.let {
                        AdLogger.dpToPx(it, 8f).toFloat()
                    } ?: 8f

                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )

                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    containerView.addView(textView, layoutParams)
                    containerView.setBackgroundColor(Color.parseColor("#aaaaaa00"))

                    // Pauses the shake container when the window loses focus and resumes it when
                    // focus returns, writing the state into the status text.
                    val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                        if (mShakeViewContainer != null) {
                            if (!hasFocus) {
                                mShakeViewContainer?.onPause()
                                textView.text = "appPause"
                            } else {
                                mShakeViewContainer?.onResume()
                                textView.text = "appLaunch " + (mShakeViewContainer !== null)
                            }
                        }
                    }

                    // The focus listener is registered only while the container is attached and
                    // removed on detach, so the view tree observer does not keep it after detach;
                    // attach also resumes the container and detach pauses it.
                    containerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View?) {
                            containerView.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
                            if (mShakeViewContainer != null) {
                                mShakeViewContainer?.onResume()
                                textView.text = "appLaunch " + (mShakeViewContainer !== null)
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View?) {
                            containerView.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
                            if (mShakeViewContainer != null) {
                                mShakeViewContainer?.onPause()
                                textView.text = "appPause"
                            }
                        }
                    })
                }
                //简单摇一摇
                if (view == null) {
                    // The hide callback empties the holder, removing the shake view once the SDK
                    // hides it.
                    view = bdResponse?.renderShakeView(80, 80, object : ShakeViewContainer.OnShakeViewHideListener {
                        override fun onHidden() {
                            rlViewShakeContainer.removeAllViews()
                        }
                    })
                }
                //滑动广告
                if (view == null) {
                    // Used only when neither the container nor the simple shake view could be
                    // rendered.
                    view = bdResponse?.renderSlideView(
                        120, ViewGroup.LayoutParams.WRAP_CONTENT, 3, object : ShakeViewContainer.OnShakeViewHideListener {
                            override fun onHidden() {
                                rlViewShakeContainer.removeAllViews()
                            }
                        })
                }
                if (view != null) {
                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The WRAP_CONTENT values above are overwritten with fixed pixel sizes.
                    layoutParams.width = 560
                    layoutParams.height = 360

                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    rlViewShakeContainer.addView(view, layoutParams)
                    rlViewShakeContainer.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the holder's layout space, unlike GONE.
                    rlViewShakeContainer.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * 将内置webview添加到视频容器中
     */
    private fun addWebView(adView: ViewGroup, bdResponse: NativeResponse?) {
        val container = adView.findViewById<FrameLayout>(R.id.video_container)
        container?.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        container.addView(bdResponse?.webView, params)
    }

    /**
     * 视频相关
     */
    class BaiduNativeVideoListener : NativeVideoListener {
        override fun onNativeVideoStart() {
            AdLog.log("NativeVideoListener.onNativeVideoStart___", null)
        }

        override fun onNativeVideoLoaded() {
            AdLog.log("NativeVideoListener.onNativeVideoLoaded___", null)
        }

        override fun onNativeVideoProgress(percent: Int, current: Int, total: Int) {
        }

        override fun onNativeVideoPause() {
            AdLog.log("NativeVideoListener.onNativeVideoStop___", null)
        }

        override fun onNativeVideoResume() {
            AdLog.log("NativeVideoListener.onNativeVideoResume___", null)
        }

        override fun onNativeVideoCompletion() {
            AdLog.log("NativeVideoListener.onNativeVideoCompletion___", null)
        }

        override fun onNativeVideoError() {
            AdLog.log("NativeVideoListener.onNativeVideoError___", null)
        }

        override fun onNativeVideoPreloaded() {
            AdLog.log("NativeVideoListener.onNativeVideoPreloaded___", null)
        }

        override fun onNativeVideoClicked() {
            AdLog.log("NativeVideoListener.onNativeVideoClicked___", null)
        }
    }


    /**
     * 视频广告点击监听器
     */
    class BaiduNativeViewClickListener : NativeXAdEventListener() {
        override fun onAdClick() {
            AdLog.log(
                "NativeViewClickListener onAdClick click: ", null
            )
        }

        override fun onAdUnionClick() {
        }
    }

    /**
     * The callbacks below report through loadViewError even after the view has been delivered, so
     * a caller can get both success and an error for one ad.
     */
    class NativeAdListener2(private val mAdClose: () -> Unit, private val loadViewError: ((AdError) -> Unit)) : NativeAdListener, SplashCallback {
        // As the splash container's listener: its skip closes the ad, a container that fails to build fails the render.
        override fun onSkip() = mAdClose()

        override fun onShowFail(error: String) = loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(), "${ErrorCodeEnum.get(20009)?.content}：$error"))

        override fun openAppPage(openType: Int) {
            AdLog.log("NativeAdListener___openAppPage___openType$openType", null)
        }

        /**
         * Reports error 208 first and then closes the ad.
         */
        override fun openThirdAppFailed(packageName: String?) { //启动第三方应用失败
            AdLog.log("NativeAdListener___openThirdAppFailed___", null)

            val codeEntry = ErrorCodeEnum.get(208)
            val textEntry = ErrorCodeEnum.get(208)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), textEntry?.content ?: ""))

            mAdClose.invoke()
        }

        /**
         * Reports error 209 without closing the ad.
         */
        override fun onAdToastShow(toast: String?, fallbackUrl: String?) { //启动第三方应用失败，弹出toast提示
            AdLog.log("NativeAdListener___onAdToastShow___toast=$toast,fallbackUrl=$fallbackUrl,", null)

            val codeEntry = ErrorCodeEnum.get(209)
            val textEntry = ErrorCodeEnum.get(209)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), textEntry?.content ?: ""))
        }

        /**
         * Reports error 210 without closing the ad.
         */
        override fun onDialogShow(message: String?, fallbackUrl: String?) {
            AdLog.log("NativeAdListener___onDialogShow___message=$message,fallbackUrl=$fallbackUrl,", null)

            val codeEntry = ErrorCodeEnum.get(210)
            val textEntry = ErrorCodeEnum.get(210)
            loadViewError.invoke(AdError(codeEntry?.code.toString(), textEntry?.content ?: ""))
        }

        override fun openThirdApp(downloadUrl: String?) {
            AdLog.log("NativeAdListener___openThirdApp___downloadUrl=$downloadUrl", null)
        }

        override fun openThirdAppSuccess(packageName: String?) {
            AdLog.log("NativeAdListener___openThirdAppSuccess___", null)
        }
    }

    /**
     * 静音事件
     */
    fun toggleMute(view: View) {
        if (isMuted) {
            isMuted = false
            if (mXNativeView != null) {
                mXNativeView?.setVideoMute(false)
            }
            if (ivMuted != null) {
                ivMuted?.setImageResource(R.drawable.icon_no_muted)
            }
        } else {
            isMuted = true
            if (mXNativeView != null) {
                mXNativeView?.setVideoMute(true)
            }
            if (ivMuted != null) {
                ivMuted?.setImageResource(R.drawable.icon_muted)
            }
        }
    }

    fun toggleVideoMute(view: View) {
        if (isMuted) {
            isMuted = false
            if (mXNativeView != null) {
                mXNativeView?.setVideoMute(false)
            }
            if (ivMuted != null) {
                ivMuted?.setImageResource(R.drawable.icon_no_muted)
            }
        } else {
            isMuted = true
            if (mXNativeView != null) {
                mXNativeView?.setVideoMute(true)
            }
            if (ivMuted != null) {
                ivMuted?.setImageResource(R.drawable.icon_muted)
            }
        }
    }

    /**
     * Holds the renderer and reads its callbacks when each event arrives, so a later build call on
     * the same renderer redirects events from earlier ads to the newer callbacks.
     */
    class NativeAdInteractionCallback(private val renderer: NativeAdRenderer3) : NativeResponse.AdInteractionListener {
        override fun onAdClick() {
            AdLog.log("onAdClick", null)
            // Both click kinds go to the same callback, so the caller cannot tell them apart.
            renderer.mAdClick?.invoke()
        }

        override fun onAdUnionClick() {
            AdLog.log("onAdUnionClick", null)
            renderer.mAdClick?.invoke()
        }

        /**
         * The action callbacks only log.
         */
        override fun onAdActionStart(action: String?) {
            AdLog.log("onAdActionStart___$action", null)
        }

        override fun onAdActionSuccess(action: String?) {
            AdLog.log("onAdActionSuccess___$action", null)
        }

        override fun onAdActionFail(action: String?, reason: String?) {
            AdLog.log("onAdActionFail___$action", null)
        }

        override fun onAdShow() {
            AdLog.log("onAdShow", null)
            renderer.mAdShow?.invoke()
        }

    }


    /**
     * Dispatches on the position code; any other code does nothing and reports no failure. For
     * splash and banner, a null adContainer also does nothing without a failure; the interstitial
     * ignores adContainer and uses a dialog on the given activity.
     */
    fun showAd(context: Activity, postion: Int, adView: View?, adContainer: ViewGroup?) {
        if (postion == PostionEnum.TYPE_splash.code) {//开屏
            if (adView == null) {
                mShowFail?.invoke("开屏展示异常：广告view为空")
                return
            }
            try {
                // Existing children are removed first, so the container holds only this ad.
                adContainer?.removeAllViews()
                adContainer?.addView(
                    adView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            } catch (e: Exception) {
                mShowFail?.invoke("开屏展示异常：Exception:${e.message ?: ""}")
            } catch (e: Throwable) {
                mShowFail?.invoke("开屏展示异常：Throwable:${e.message ?: ""}")
            }
        } else if (postion == PostionEnum.TYPE_interaction.code) {//插屏

            if (adView == null) {
                mShowFail?.invoke("插屏展示异常：广告view为空")
                return
            }
            try {

                val dialog = Dialog(context, R.style.BaseDialogTheme)
                // Back presses do not close the dialog; its close button is the only exit wired
                // here.
                dialog.setCancelable(false)
                dialog.setContentView(adView)
                val win = dialog.window
                win?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )

                dialog.window?.run {
                    this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Draws the dialog edge to edge under the system bars, with no decor padding
                    // and a transparent status bar, so the ad can fill the screen.
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    this.decorView.setPadding(0, 0, 0, 0)
                    this.statusBarColor = Color.TRANSPARENT
                }

                // If the layout has no close_btn, nothing in this code dismisses the dialog.
                adView.findViewById<ImageView>(R.id.close_btn)?.run {
                    this.setOnClickListener {
                        // The dialog is dismissed before the caller's close callback runs.
                        dialog.dismiss()
                        mAdClose?.invoke()
                    }
                }

                dialog.show()
            } catch (e: Exception) {
                mShowFail?.invoke("插屏展示异常：Exception:${e.message ?: ""}")
            } catch (e: Throwable) {
                mShowFail?.invoke("插屏展示异常：Throwable:${e.message ?: ""}")
            }
        } else if (postion == PostionEnum.TYPE_banner.code) {//banner
            if (adView == null) {
                mShowFail?.invoke("Banner展示异常：广告view为空")
                return
            }
            try {
                adContainer?.removeAllViews()
                // The banner takes the full width but only the height its content needs, unlike
                // the splash, which fills the container.
                adContainer?.addView(
                    adView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            } catch (e: Exception) {
                mShowFail?.invoke("Banner展示异常：Exception:${e.message ?: ""}")
            } catch (e: Throwable) {
                mShowFail?.invoke("Banner展示异常：Throwable:${e.message ?: ""}")
            }
        }
    }

}
