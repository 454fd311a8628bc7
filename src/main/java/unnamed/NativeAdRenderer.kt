/*
 * Turns a loaded native ad object from the ad SDK into Android views, and later places those views
 * on screen. The three render methods share one flow. Each stores the caller's context, ad config
 * and callbacks in fields, then builds or inflates a layout and branches on adPatternType. It then
 * runs bindNativeAdViews followed by bindImageAd or bindVideoAd, and hands the view to
 * loadViewSuccess or reports code 20009 through loadViewError. showAd is called afterwards with
 * that view and attaches it to a container or a full-screen dialog, reporting problems through the
 * mShowFail callback stored by the last render call. Every render call overwrites the same fields,
 * so one instance tracks only the most recent ad's callbacks, context and mute state.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.WindowCompat

import com.bumptech.glide.Glide
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

import kotlin.jvm.internal.Ref

/**
 * Fields are filled by whichever render method ran last and are read by the bind helpers and
 * showAd. On an instance that has not rendered yet, all callbacks are null, so failures and closes
 * are silently dropped.
 */
class NativeAdRenderer {
    /**
     * Read only by showAd. It stays null until a render method runs, and while it is null every
     * showAd failure branch skips reporting.
     */
    internal var mShowFail: ((String) -> Unit)? = null
    private var mContext: Context? = null
    private var mLoadAd: LoadAd? = null
    private var mMediaView: MediaView? = null
    /**
     * Assigned only when the layout contains iv_muted. While it is null, the mute toggles still
     * flip isMuted and tell the SDK, but no icon changes.
     */
    private var ivMuted: ImageView? = null
    /**
     * Seeded in bindVideoAd from videoMuted == 1, then flipped by each mute click. It also decides
     * the muted-autoplay video option.
     */
    private var isMuted = false
    /**
     * Stored by each render call. It is internal rather than private, so it is visible across the
     * module.
     */
    internal var mAdShow: (() -> Unit)? = null
    internal var mAdClick: (() -> Unit)? = null
    /**
     * Invoked by the banner close button and by the interstitial dialog's close button.
     */
    private var mAdClose: (() -> Unit)? = null

    // 主渲染方法
    fun renderNativeAd(
        context: Context,
        loadAd: LoadAd,
        data: NativeUnifiedADData?,
        loadViewSuccess: (AdContainerView) -> Unit,
        loadViewError: (AdError) -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adClose: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        mContext = context
        mLoadAd = loadAd
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail
        // Builds the container in code, passing it adClose and loadViewError, whereas the other
        // two render methods inflate a layout resource.
        val adContainer = AdContainerView(context, AdCallbacks(adClose, loadViewError))

        try {
            AdLogger.log("GDT___onNativeAdLoad___渲染类型=${data?.adPatternType}", null)
            // A null data gives a null adPatternType, which falls through to else and reports an
            // error instead of throwing. Inside the numbered branches data is known to be
            // non-null, so data!! there cannot fail.
            when (data?.adPatternType) {
                2 -> {
                    // The !! throws if the container lacks mute_btn. That exception lands in the
                    // catch below and is reported through loadViewError.
                    val muteButton = adContainer.findViewById<FrameLayout>(R.id.mute_btn)!!
                    muteButton.visibility = View.VISIBLE
                    muteButton.setOnClickListener { v ->
                        toggleMuteButton(data!!, v)
                    }
                    bindNativeAdViews(adContainer, data!!)
                    // If video binding throws, loadViewSuccess is never reached and the catch
                    // reports error 20009 instead.
                    bindVideoAd(adContainer, data)
                    loadViewSuccess(adContainer)
                }
                1, 4 -> {
                    bindNativeAdViews(adContainer, data!!)
                    bindImageAd(adContainer, data)
                    loadViewSuccess(adContainer)
                }
                // Type 3 is listed separately but runs the same three calls as types 1 and 4.
                3 -> {
                    bindNativeAdViews(adContainer, data!!)
                    bindImageAd(adContainer, data)
                    loadViewSuccess(adContainer)
                }
                else -> {
                    AdLogger.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    // ErrorCodeEnum.get may return null. Then it?.code.toString() yields the text
                    // "null" as the code and the message ends in "null", so an AdError is still
                    // delivered.
                    ErrorCodeEnum.get(20009).let {
                        loadViewError(
                            AdError(
                                it?.code.toString(),
                                "未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Catching Exception first and Throwable second means JVM Errors are also turned into
            // an AdError instead of propagating to the caller.
            e.apply {
                AdLogger.log("___onNativeAdLoad___渲染异常Exception___：${message}", null)
            }
            ErrorCodeEnum.get(20009).let {
                loadViewError(
                    AdError(
                        it?.code.toString(),
                        "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                    )
                )
            }
            e.printStackTrace()
        } catch (e: Throwable) {
            e.apply {
                AdLogger.log("___onNativeAdLoad___渲染异常Throwable___：${message}", null)
            }
            ErrorCodeEnum.get(20009).let {
                loadViewError(
                    AdError(
                        it?.code.toString(),
                        "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                    )
                )
            }
            e.printStackTrace()
        }
    }

    // banner 渲染方法
    fun renderBannerAd(
        context: Context,
        loadAd: LoadAd,
        data: NativeUnifiedADData?,
        loadViewSuccess: (View) -> Unit,
        loadViewError: (AdError) -> Unit,
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        // The callbacks arrive here as adClose, adShow, adClick, while renderNativeAd takes
        // adClose after adClick. Positional callers must match each signature.
        mContext = context
        mLoadAd = loadAd
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail

        // Inflated with a null root, so the root's own layout_* params are not applied. showAd
        // later supplies MATCH_PARENT by WRAP_CONTENT params.
        val bannerView = LayoutInflater.from(context).inflate(R.layout.custom_banner_view, null)
        // Closing a banner only invokes mAdClose. Removing the view from its container is left to
        // that callback.
        bannerView?.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener { v ->
            onCloseClick(v)
        }

        try {
            AdLogger.log("GDT___onNativeAdLoad___渲染类型=${data?.adPatternType}", null)
            when (data?.adPatternType) {
                2 -> {
                    // The cast to ViewGroup throws ClassCastException if the layout root is a
                    // plain View, and the catch reports it. Unlike the other two render methods,
                    // this video branch wires no mute button.
                    bannerView?.let { bindNativeAdViews(it as ViewGroup, data!!) }
                    bannerView?.let { bindVideoAd(it as ViewGroup, data!!) }
                    loadViewSuccess(bannerView!!)
                }
                1, 4 -> {
                    bannerView?.let { bindNativeAdViews(it as ViewGroup, data!!) }
                    bannerView?.let { bindImageAd(it as ViewGroup, data!!) }
                    loadViewSuccess(bannerView!!)
                }
                3 -> {
                    bannerView?.let { bindNativeAdViews(it as ViewGroup, data!!) }
                    bannerView?.let { bindImageAd(it as ViewGroup, data!!) }
                    loadViewSuccess(bannerView!!)
                }
                else -> {
                    AdLogger.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    ErrorCodeEnum.get(20009).let {
                        loadViewError(
                            AdError(
                                it?.code.toString(),
                                "未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.apply {
                AdLogger.log("___onNativeAdLoad___渲染异常Exception___：${message}", null)
            }
            ErrorCodeEnum.get(20009).let {
                loadViewError(
                    AdError(
                        it?.code.toString(),
                        "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                    )
                )
            }
            e.printStackTrace()
        } catch (e: Throwable) {
            e.apply {
                AdLogger.log("___onNativeAdLoad___渲染异常Throwable___：${message}", null)
            }
            ErrorCodeEnum.get(20009).let {
                loadViewError(
                    AdError(
                        it?.code.toString(),
                        "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                    )
                )
            }
            e.printStackTrace()
        }
    }

    // interaction 渲染方法
    fun renderInteractionAd(
        context: Context,
        loadAd: LoadAd,
        data: NativeUnifiedADData?,
        loadViewSuccess: (View) -> Unit,
        loadViewError: (AdError) -> Unit,
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        mContext = context
        mLoadAd = loadAd
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail

        // Its close button is not wired here. showAd attaches the dismiss-and-close handler when
        // it places the view in a dialog.
        val interactionView =
            LayoutInflater.from(context).inflate(R.layout.custom_interaction_view, null)

        try {
            AdLogger.log("GDT___onNativeAdLoad___渲染类型=${data?.adPatternType}", null)
            when (data?.adPatternType) {
                2 -> {
                    interactionView.findViewById<FrameLayout>(R.id.mute_btn)!!.apply {
                        visibility = View.VISIBLE
                        // Uses toggleMute, which behaves the same as the toggleMuteButton used by
                        // renderNativeAd.
                        setOnClickListener { v -> toggleMute(data!!, v) }
                    }
                    bindNativeAdViews(interactionView as ViewGroup, data!!)
                    bindVideoAd(interactionView, data)
                    loadViewSuccess(interactionView!!)
                }
                1, 4 -> {
                    interactionView?.let { bindNativeAdViews(it as ViewGroup, data!!) }
                    interactionView?.let { bindImageAd(it as ViewGroup, data!!) }
                    loadViewSuccess(interactionView!!)
                }
                3 -> {
                    interactionView?.let { bindNativeAdViews(it as ViewGroup, data!!) }
                    interactionView?.let { bindImageAd(it as ViewGroup, data!!) }
                    loadViewSuccess(interactionView!!)
                }
                else -> {
                    AdLogger.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    ErrorCodeEnum.get(20009).let {
                        loadViewError(
                            AdError(
                                it?.code.toString(),
                                "未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.apply {
                AdLogger.log("___onNativeAdLoad___渲染异常Exception___：${message}", null)
            }
            ErrorCodeEnum.get(20009).let {
                loadViewError(
                    AdError(
                        it?.code.toString(),
                        "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                    )
                )
            }
            e.printStackTrace()
        } catch (e: Throwable) {
            e.apply {
                AdLogger.log("___onNativeAdLoad___渲染异常Throwable___：${message}", null)
            }
            ErrorCodeEnum.get(20009).let {
                loadViewError(
                    AdError(
                        it?.code.toString(),
                        "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                    )
                )
            }
            e.printStackTrace()
        }
    }

    // 绑定广告视图
    private fun bindNativeAdViews(adContainer: ViewGroup, data: NativeUnifiedADData) {
        // Only ad_info goes into the list passed to bindAdToView, so it is the only view
        // registered as clickable through this binding.
        val clickableViews = mutableListOf<View>()
        val customClickableViews = mutableListOf<View>()

        // 获取关键视图
        val downloadView = Ref.ObjectRef<TextView>()
        // The TextView sits in a Ref.ObjectRef, and that same holder object is given to
        // NativeUnifiedAdListener below. If the layout has no app_download_btn, the element is
        // null and setting its text throws, which the calling render method reports as error
        // 20009.
        downloadView.element = adContainer.findViewById(R.id.app_download_btn)
        clickableViews.add(adContainer.findViewById(R.id.ad_info))

        // 配置广告信息
        val imgUrl = data.iconUrl
        // The icon is touched only when the layout already shows it. With a non-empty iconUrl,
        // Glide loads it, skipped if mContext is null. With a null or empty URL, it is set to GONE
        // and takes no space.
        adContainer.findViewById<View>(R.id.app_icon).let { img ->
            if (img.visibility == View.VISIBLE) {
                if (!imgUrl.isNullOrEmpty()) {
                    mContext?.let { Glide.with(it).load(imgUrl).into(img as ImageView) }
                    (img as ImageView).visibility = View.VISIBLE
                } else {
                    (img as ImageView).visibility = View.GONE
                }
            }
        }
        adContainer.findViewById<TextView>(R.id.app_title).text = data.title
        adContainer.findViewById<TextView>(R.id.ad_desc).text = data.desc
        // INVISIBLE keeps the two logo views' space in the layout, unlike GONE.
        adContainer.findViewById<ImageView>(R.id.iv_logo_icon).visibility = View.INVISIBLE
        adContainer.findViewById<TextView>(R.id.tv_ad_logo).visibility = View.INVISIBLE

        val customContainer = adContainer.findViewById<NativeAdContainer>(R.id.custom_container)
        // The ad is bound to the NativeAdContainer before the button text and the event listener
        // are set.
        data.bindAdToView(mContext, customContainer, null, clickableViews, null)

        downloadView.element.text = data.buttonText
        downloadView.element.text = data.buttonText
        // For app ads with a listed appStatus, this overwrites the buttonText just assigned;
        // otherwise buttonText stays.
        updateDownloadButton(downloadView.element, data)
        // The listener receives this renderer, the shared download-view holder and the ad data.
        data.setNativeAdEventListener(NativeUnifiedAdListener(this, downloadView, data))

    }

    // 绑定图片广告
    private fun bindImageAd(adContainer: ViewGroup, data: NativeUnifiedADData) {
        val imageViews = mutableListOf<ImageView>()
        // For every image pattern type, exactly one ImageView, ad_image, is handed to the SDK.
        imageViews.add(adContainer.findViewById(R.id.ad_image))
        data.bindImageViews(imageViews, 0)
    }

    private fun bindVideoAd(adContainer: ViewGroup, data: NativeUnifiedADData) {
        // bd_video_view is optional and hidden only when present. gdt_media_view and
        // video_container are dereferenced without checks, so a layout missing either one throws
        // and the render method reports error 20009.
        if (adContainer.findViewById<View>(R.id.bd_video_view) != null) {
            adContainer.findViewById<View>(R.id.bd_video_view).visibility = View.GONE
        }
        adContainer.findViewById<View>(R.id.gdt_media_view).visibility = View.VISIBLE
        adContainer.findViewById<View>(R.id.video_container).visibility = View.GONE

        // Example: videoMuted 1 gives isMuted true, the muted icon and muted autoplay. A value of
        // 0, any other value, or a null mLoadAd gives false.
        isMuted = mLoadAd?.videoMuted == 1

        if (adContainer.findViewById<View?>(R.id.iv_muted) != null) {
            ivMuted = adContainer.findViewById(R.id.iv_muted)
            ivMuted?.setImageResource(
                if (mLoadAd?.videoMuted == 1) R.drawable.icon_muted else R.drawable.icon_no_muted
            )
        }
        // The typed assignment requires gdt_media_view to be a MediaView; any other view type
        // throws ClassCastException, which is caught by the render method.
        mMediaView = adContainer.findViewById(R.id.gdt_media_view)
        AdLogger.log("mMediaView=${mMediaView}, parent=${mMediaView?.parent?.javaClass?.name}", null)
        // 设置视频广告的相关属性
        val videoOption = VideoOption.Builder().setAutoPlayPolicy(1) // 设置播放策略为自动播放
            .setAutoPlayMuted(isMuted) // 是否静音自动播放
            .setNeedCoverImage(true) // 显示封面图片
            .setNeedProgressBar(true) // 显示进度条
            .setEnableUserControl(false) // 禁用用户控制
            .build()

        // Binding happens last, once mMediaView is set and the options carry the current isMuted
        // value.
        data.bindMediaView(mMediaView, videoOption, NativeVideoLogListener())
    }

    internal fun updateDownloadButton(downloadView: TextView, data: NativeUnifiedADData) {
        // For app ads, status codes other than 1, 4, 8, 16 and 32 leave the button text unchanged.
        if (!data.isAppAd) return // 非应用类广告不需要处理下载状态

        // 通过 switch 判断应用下载状态，更新 UI
        when (data.appStatus) {
            1 -> downloadView.text = "打开"

            // The second assignment wins. Example: progress 37 shows the in-progress label
            // followed by 37%.
            4 -> {
                downloadView.text = if (data.appStatus == 4) "暂停下载" else "继续下载"
                downloadView.text = "下载中${data.progress}" + "%"
            }

            8 -> downloadView.text = "去安装"

            16 -> downloadView.text = "重新下载"

            32 -> downloadView.text = "继续下载"

        }
    }

    // 播放控制方法
    private fun toggleMute(data: NativeUnifiedADData, view: View?) {
        // Both branches flip isMuted and show the icon for the new state. Example: true becomes
        // false, the unmuted icon is shown and setVideoMute(false) is sent.
        if (isMuted) {
            isMuted = !isMuted //取反
            ivMuted?.setImageResource(R.drawable.icon_no_muted)
        } else {
            isMuted = !isMuted //取反
            ivMuted?.setImageResource(R.drawable.icon_muted)
        }
        data.setVideoMute(isMuted)
    }

    /**
     * Same logic as toggleMute; it is used by the mute button in renderNativeAd, and the view
     * argument is ignored.
     */
    private fun toggleMuteButton(data: NativeUnifiedADData, view: View?) {
        if (isMuted) {
            isMuted = !isMuted //取反
            ivMuted?.setImageResource(R.drawable.icon_no_muted)
        } else {
            isMuted = !isMuted //取反
            ivMuted?.setImageResource(R.drawable.icon_muted)
        }
        data.setVideoMute(isMuted)
    }

    /**
     * Used by the banner close button; the view argument is ignored.
     */
    private fun onCloseClick(view: View?) {
        mAdClose?.invoke()
    }

    /**
     * Dismisses the dialog first, then notifies mAdClose.
     */
    private fun onDialogCloseClick(dialog: Dialog, view: View?) {
        dialog.dismiss()
        mAdClose?.invoke()
    }

    /**
     * 显示广告view
     *
     * @param activity 当前activity
     * @param adtype   广告类型：开屏，插屏，banner
     * @param view     广告view
     */
    fun showAd(activity: Activity, adtype: Int, view: View?, adContainer: ViewGroup?) {
        // adtype is compared with the PostionEnum codes. Any other value does nothing and calls no
        // callback.
        if (adtype == PostionEnum.TYPE_splash.code) {
            if (view == null) {
                mShowFail?.let { it("开屏展示异常：广告view为空") }
                return
            }
            try {
                //设置广告宽高
                //添加view
                adContainer?.removeAllViews()
                // Clearing first leaves a single ad in the container. A null adContainer skips
                // both calls without reporting failure. A view that already has a parent makes
                // addView throw IllegalStateException, which is reported through mShowFail.
                adContainer?.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            } catch (e: java.lang.Exception) {
                mShowFail?.let { it("开屏展示异常：Exception:${e?.message ?: ""}") }
            } catch (e: Throwable) {
                mShowFail?.let { it("开屏展示异常：Throwable:${e?.message ?: ""}") }
            }
        } else if (adtype == PostionEnum.TYPE_interaction.code) {
            if (view == null) {
                mShowFail?.let { it("插屏展示异常：广告view为空") }
                return
            }
            try {
                val dialog = Dialog(activity, R.style.BaseDialogTheme)
                // Back presses and outside touches do not close the dialog. The close_btn handler
                // below is the only dismissal set up here.
                dialog.setCancelable(false)
                dialog.setContentView(view)
                // Full-screen size is set on the window after setContentView.
                dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)

                // 设置背景和边到边
                dialog.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Drawing behind the system bars, with zero decor padding and a transparent
                    // status bar, lets the ad fill the screen edge to edge.
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    decorView.setPadding(0, 0, 0, 0)

                    // 状态栏透明
                    statusBarColor = Color.TRANSPARENT
                }
                view.findViewById<ImageView?>(R.id.close_btn)?.apply {
                    setOnClickListener { v -> onDialogCloseClick(dialog, v) }
                }

                dialog.show()

            } catch (e: java.lang.Exception) {
                mShowFail?.let { it("插屏展示异常：Exception:${e?.message ?: ""}") }
            } catch (e: Throwable) {
                mShowFail?.let { it("插屏展示异常：Throwable:${e?.message ?: ""}") }
            }
        } else if (adtype == PostionEnum.TYPE_banner.code) {
            if (view == null) {
                mShowFail?.let { it("Banner展示异常：广告view为空") }
                return
            }
            try {
                //设置广告宽高
                //添加view
                adContainer?.removeAllViews()
                // Width matches the container, and height follows the banner's own content.
                adContainer?.addView(
                    view,
                    FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                )
            } catch (e: java.lang.Exception) {
                mShowFail?.let { it("Banner展示异常：Exception:${e?.message ?: ""}") }
            } catch (e: Throwable) {
                mShowFail?.let { it("Banner展示异常：Throwable:${e?.message ?: ""}") }
            }
        }
    }
}
