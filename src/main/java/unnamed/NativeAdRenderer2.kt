/*
 * Renders native ads from a KsNativeAd into Android views and then shows them. Each load method
 * stores the context and event callbacks in the instance fields and builds a root view: an
 * AdContainerView for loadNativeAd, or an inflated layout for banner and interaction. It fills
 * that view with bindImageView or bindVideoView according to the material type, registers click
 * areas with registerInteraction and hands the view back through loadViewSuccess. showAd then puts
 * that view into a container or a full-screen dialog, chosen by the position code. Each load call
 * overwrites the fields, so one instance serves one ad at a time, and the bind methods need
 * mContext from a prior load call.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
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
import com.bumptech.glide.request.RequestOptions
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsImage
import com.kwad.sdk.api.KsNativeAd
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.jvm.internal.Ref

/**
 * Holds the callbacks of the most recent load call, because showAd, the close button listeners and
 * the interaction listener read them after the load call has returned.
 */
class NativeAdRenderer2 {
    /**
     * Public, unlike the other callback fields, so it can be read from outside this class.
     * registerInteraction passes this renderer to NativeAdInteractionListener.
     */
    var mAdShow: (() -> Unit)? = null
    var mAdClick: (() -> Unit)? = null
    /**
     * The banner close button and the interaction dialog close button reach it through this field,
     * so a later load call on the same instance changes what those buttons trigger.
     */
    private var mAdClose: (() -> Unit)? = null
    /**
     * Receives the failure text built in showAd. It stays null until a load call runs, and until
     * then showAd failures go unreported.
     */
    private var mShowFail: ((errStr: String) -> Unit)? = null
    /**
     * Read by every bind method for Glide and the SDK view factories. registerInteraction casts it
     * to Activity, so it must hold one.
     */
    private var mContext: Context? = null

    /************************************自渲染广告*******************************************/
    /**
     * 自渲染（图文视频）
     */
    fun loadNativeAd(
        context: Context,
        ksNativeAd: KsNativeAd,
        loadViewSuccess: (view: View) -> Unit,
        loadViewError: (errStr: AdError) -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adClose: () -> Unit,
        adShowFail: (errStr: String) -> Unit,
    ) {
        // The fields are set before any binding, because bindImageView, bindVideoView and
        // registerInteraction read mContext, not the context parameter.
        this.mContext = context
        this.mAdShow = adShow
        this.mAdClick = adClick
        this.mAdClose = adClose
        this.mShowFail = adShowFail
        // The same container is the root for every supported material type. Its callbacks call the
        // parameters directly, not the fields.
        val adContainer = AdContainerView(
            context,
            object : SplashCallback {
                override fun onSkip() {
                    adClose()
                }

                // The error string from the container is dropped, and the caller always gets the
                // code and text looked up for 20011.
                override fun onShowFail(error: String) {
                    loadViewError(
                        AdError(
                            ErrorCodeEnum.get(20011)?.code.toString(),
                            ErrorCodeEnum.get(20011)?.content
                        )
                    )
                }

            }
        )
        var bindView: ViewGroup? = null
        // loadViewSuccess is called inside the try, so an exception thrown by the caller's success
        // callback is caught below and also reported through loadViewError.
        try {
            AdLogger.log("KS___onNativeAdLoad___渲染类型=${ksNativeAd.materialType}", null)
            // Only material types 2, 3, 1 and 8 are rendered, and the value only chooses between
            // the image binder and the video binder. Any other value reports 20009 and produces no
            // view.
            when (ksNativeAd.materialType) {
                2 -> {
                    bindView = adContainer
                    bindImageView(bindView!!, ksNativeAd)
                    registerInteraction(bindView!!, ksNativeAd)
                    // The cpm is added to the log text only when ProgressState.isShowPrice()
                    // returns true.
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(bindView!!)
                }

                // Bound exactly like type 2, through bindImageView and then registerInteraction.
                3 -> {
                    bindView = adContainer
                    val adView = bindView!!.findViewById<ImageView>(R.id.ad_image)
                    bindImageView(bindView!!, ksNativeAd)
                    registerInteraction(bindView!!, ksNativeAd)
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(bindView!!)
                }

                // bindVideoView must run before registerInteraction, because registerInteraction
                // reads the first child of the video container, which bindVideoView adds.
                1, 8 -> {
                    bindView = adContainer
                    bindVideoView(bindView!!, ksNativeAd)
                    registerInteraction(bindView!!, ksNativeAd)
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(bindView!!)
                }

                else -> {
                    AdLogger.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError(
                        AdError(
                            ErrorCodeEnum.get(20009)?.code.toString(),
                            "未知类型不渲染___" + ErrorCodeEnum.get(20009)?.content
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Every failure inside binding lands here, such as a missing view id or a non-Activity
            // context. It is reported as 20009 with the exception message appended.
            AdLogger.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError(
                AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                )
            )
            e.printStackTrace()
        } catch (e: Throwable) {
            // This second handler also catches Error subclasses such as OutOfMemoryError, which
            // the Exception handler misses, and the caller gets the same 20009 report.
            AdLogger.log("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError(
                AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                )
            )
            e.printStackTrace()
        }
    }

    /************************************banner广告*******************************************/
    /**
     * banner
     */
    fun loadBannerView(
        context: Context,
        ksNativeAd: KsNativeAd,
        loadViewSuccess: (view: View) -> Unit,
        loadViewError: (errStr: AdError) -> Unit,
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: (errStr: String) -> Unit,
    ) {
        // The parameter order here is adClose, adShow, adClick, while loadNativeAd takes adShow,
        // adClick, adClose. Named arguments keep callers from swapping them.
        this.mContext = context
        this.mAdShow = adShow
        this.mAdClick = adClick
        this.mAdClose = adClose
        this.mShowFail = adShowFail
        // Inflated with a null parent, so the root's XML layout params are dropped. showAd
        // supplies FrameLayout params when it adds the view.
        val mView = LayoutInflater.from(context).inflate(R.layout.custom_banner_view, null)
        // The click reads the mAdClose field at click time, so it runs whatever close callback the
        // latest load call stored.
        mView?.findViewById<ImageView>(R.id.close_btn)
            ?.setOnClickListener { mAdClose?.invoke() }
        try {
            AdLogger.log("KS___onNativeAdLoad___渲染类型=${ksNativeAd.materialType}", null)
            when (ksNativeAd.materialType) {
                2 -> {
                    // The root of custom_banner_view must be a ViewGroup for this cast. A
                    // ClassCastException is caught below and reported as 20009.
                    if (mView != null) bindImageView(mView as ViewGroup, ksNativeAd)
                    if (mView != null) registerInteraction(mView as ViewGroup, ksNativeAd)
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(mView!!)
                }

                3 -> {
                    if (mView != null) bindImageView(mView as ViewGroup, ksNativeAd)
                    if (mView != null) registerInteraction(mView as ViewGroup, ksNativeAd)
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(mView!!)
                }

                1, 8 -> {
                    if (mView != null) bindVideoView(mView as ViewGroup, ksNativeAd)
                    if (mView != null) registerInteraction(mView as ViewGroup, ksNativeAd)
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(mView!!)
                }

                else -> {
                    AdLogger.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError(
                        AdError(
                            ErrorCodeEnum.get(20009)?.code.toString(),
                            "未知类型不渲染___" + ErrorCodeEnum.get(20009)?.content
                        )
                    )
                }
            }
        } catch (e: Exception) {
            AdLogger.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError(
                AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                )
            )
            e.printStackTrace()
        } catch (e: Throwable) {
            AdLogger.log("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError(
                AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                )
            )
            e.printStackTrace()
        }
    }

    /**
     * Builds the view for the interaction position. It sets no close handler here, because showAd
     * wires close_btn to dismiss its dialog. Its parameter order matches loadBannerView, not
     * loadNativeAd.
     */
    fun loadInteractionView(
        context: Context,
        ksNativeAd: KsNativeAd,
        loadViewSuccess: (view: View) -> Unit,
        loadViewError: (errStr: AdError) -> Unit,
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: (errStr: String) -> Unit,
    ) {
        this.mContext = context
        this.mAdShow = adShow
        this.mAdClick = adClick
        this.mAdClose = adClose
        this.mShowFail = adShowFail
        // Same flow as loadBannerView, but with the custom_interaction_view layout.
        val mView = LayoutInflater.from(context).inflate(R.layout.custom_interaction_view, null)
        try {
            AdLogger.log("KS___onNativeAdLoad___渲染类型=${ksNativeAd.materialType}", null)
            when (ksNativeAd.materialType) {
                2 -> {
                    if (mView != null) bindImageView(mView as ViewGroup, ksNativeAd)
                    if (mView != null) registerInteraction(mView as ViewGroup, ksNativeAd)
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(mView!!)
                }

                3 -> {
                    if (mView != null) bindImageView(mView as ViewGroup, ksNativeAd)
                    if (mView != null) registerInteraction(mView as ViewGroup, ksNativeAd)
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(mView!!)
                }

                1, 8 -> {
                    if (mView != null) bindVideoView(mView as ViewGroup, ksNativeAd)
                    if (mView != null) registerInteraction(mView as ViewGroup, ksNativeAd)
                    AdLogger.log("___setDataSuccess${
                        if (ProgressState.isShowPrice()) {
                            "___cpm=${ksNativeAd.ecpm}___"
                        } else {
                            ""
                        }
                    }", null)
                    loadViewSuccess.invoke(mView!!)
                }

                else -> {
                    AdLogger.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError(
                        AdError(
                            ErrorCodeEnum.get(20009)?.code.toString(),
                            "未知类型不渲染___" + ErrorCodeEnum.get(20009)?.content
                        )
                    )
                }
            }
        } catch (e: Exception) {
            AdLogger.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError(
                AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                )
            )
            e.printStackTrace()
        } catch (e: Throwable) {
            AdLogger.log("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError(
                AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    "${ErrorCodeEnum.get(20009)?.content}：${e.message}"
                )
            )
            e.printStackTrace()
        }
    }

    /**
     * 绑定视频
     */
    fun bindVideoView(bindView: ViewGroup, ad: KsNativeAd) {
        // bd_video_view is optional and is hidden when present. gdt_media_view and video_container
        // are required, and a missing one throws at setVisibility, which the calling load method
        // reports.
        if (bindView.findViewById<View>(R.id.bd_video_view) != null) {
            val video_view: View = bindView.findViewById(R.id.bd_video_view)
            video_view.setVisibility(View.GONE)
        }
        val mediaView: View = bindView.findViewById(R.id.gdt_media_view)
        mediaView.setVisibility(View.GONE)
        val videoContainer: View = bindView.findViewById(R.id.video_container)
        videoContainer.setVisibility(View.VISIBLE)
        // Same id as videoContainer, looked up again as a FrameLayout so the SDK views can be
        // added with FrameLayout params.
        val videoPlayContainer: FrameLayout? = bindView.findViewById(R.id.video_container)
        ad.setVideoPlayListener(KsVideoPlayListener())
        val builder: KsAdVideoPlayConfig.Builder = KsAdVideoPlayConfig.Builder()
        val config = builder.dataFlowAutoStart(true).videoAutoPlayType(1).build()
        val videoView: View? = ad.getVideoView(mContext, config)
        AdLogger.log("videoView=$videoView", null)
        // addView throws IllegalStateException for a view that already has a parent, so a view the
        // SDK returns already attached is left where it is. The container is cleared first so that
        // repeated binds don't stack videos.
        if (videoView != null && videoView.parent == null) {
            videoPlayContainer?.removeAllViews()
            // Full width, natural height, centered.
            val videoParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            videoParams.gravity = Gravity.CENTER
            videoPlayContainer?.addView(videoView, videoParams)
        }
        // Added after the video so the FrameLayout draws it on top, centered at its natural size.
        if (ad.enableRotate()) {
            val rotateView: View? = ad.getRotateView(mContext)
            if (rotateView != null && rotateView.parent == null) {
                val rotateParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                rotateParams.gravity = Gravity.CENTER
                videoPlayContainer?.addView(rotateView, rotateParams)
            }
        }
        val ad_image_bg: ImageView? = bindView.findViewById(R.id.ad_image_bg)
        // On API 31 and above the blur is a RenderEffect on the view itself, so Glide loads the
        // cover unchanged. Below that, Glide blurs the bitmap with BlurTransformation. The
        // RenderEffect is applied even when there is no cover URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ad_image_bg?.setRenderEffect(
                RenderEffect.createBlurEffect(
                    20f,
                    20f,
                    Shader.TileMode.CLAMP
                )
            )
            // With no cover URL or no context, the background image stays as the layout defines
            // it.
            if (!ad.videoCoverImage?.imageUrl.isNullOrEmpty()) {
                val context = mContext
                if (context != null && ad_image_bg != null) {
                    Glide.with(context).load(ad.videoCoverImage?.imageUrl).into(ad_image_bg)
                }
            }
        } else {
            // 低版本没有 RenderEffect，用 Glide 模糊变换代替
            if (!ad.videoCoverImage?.imageUrl.isNullOrEmpty()) {
                val context = mContext
                if (context != null && ad_image_bg != null) {
                    Glide.with(context).load(ad.videoCoverImage?.imageUrl)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 50)))
                        .into(ad_image_bg)
                }
            }
        }
    }

    /**
     * 绑定图文
     */
    fun bindImageView(bindView: ViewGroup, ad: KsNativeAd) {
        // ad_image must be an ImageView in every layout passed here, because the Glide load below
        // casts it.
        val adView: View = bindView.findViewById(R.id.ad_image)
        AdLogger.log("imageList.size=${ad.imageList?.size}", null)

        // With no images, or an empty URL on the first image, both the foreground and the blurred
        // background stay unloaded. Only the first image of the list is ever used.
        if (ad.imageList == null || ad.imageList.isEmpty()) {
            return
        }
        val adImage: KsImage? = ad.imageList?.get(0)

        if (adImage?.imageUrl.isNullOrEmpty()) {
            return
        }
        if (mContext != null) {
            // The same URL feeds this sharp foreground and the blurred background below.
            Glide.with(mContext!!).load(adImage!!.imageUrl).into(adView as ImageView)
        }
        val ad_image_blur = bindView.findViewById<ImageView>(R.id.ad_image_bg)
        // Same API split as bindVideoView: a RenderEffect on API 31 and above, Glide
        // BlurTransformation below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ad_image_blur.setRenderEffect(
                RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP)
            )
            if (!adImage!!.imageUrl.isNullOrEmpty()) {
                if (mContext != null) {
                    Glide.with(mContext!!).load(adImage.imageUrl).into(ad_image_blur)
                }
            }
        } else {
            if (!adImage!!.imageUrl.isNullOrEmpty()) {
                if (mContext != null) {
                    Glide.with(mContext!!).load(adImage.imageUrl)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 50)))
                        .into(ad_image_blur)
                }
            }
        }

    }

    /**
     * 绑定点击区域
     */
    fun registerInteraction(
        bindView: ViewGroup,
        ad: KsNativeAd,
    ) {
        // Maps each clickable view to an int that the SDK receives with it. findViewById returns
        // null for an id missing from the layout, and a HashMap keeps one null key, so among the
        // missing ids the last value put wins.
        val clickViewList: MutableMap<View?, Int?> = HashMap()
        clickViewList[bindView.findViewById(R.id.video_container)] = 5
        clickViewList[bindView.findViewById(R.id.app_download_btn)] = 1
        clickViewList[bindView.findViewById(R.id.app_icon)] = 3
        clickViewList[bindView.findViewById(R.id.ad_info)] = 3
        clickViewList[bindView.findViewById(R.id.app_title)] = 3
        clickViewList[bindView.findViewById(R.id.ad_desc)] = 2
        // Image types also make the main picture clickable.
        if (ad.materialType == 2 || ad.materialType == 3) {
            clickViewList[bindView.findViewById(R.id.ad_image)] = 1
        }
        if (ad.materialType == 1 || ad.materialType == 8) {
            val video_container =
                bindView.findViewById<FrameLayout>(R.id.video_container)
            // The first child is the video view that bindVideoView added after clearing the
            // container. If nothing was added it is null and shares the null key.
            val defaultView = video_container.getChildAt(0)
            clickViewList[defaultView] = 3
        }
        // The cast requires mContext to be an Activity. Otherwise the ClassCastException
        // propagates to the handler of the calling load method.
        ad.registerViewForInteraction(
            mContext as Activity,
            bindView,
            clickViewList,
            NativeAdInteractionListener(this)
        )
        val appIconUrl: String? = ad.appIconUrl
        var adView = bindView.findViewById<View>(R.id.app_icon)
        // The icon is filled only when the layout shows it, and it is hidden when there is no icon
        // URL. A layout whose icon starts out gone is never changed.
        if (adView.visibility == View.VISIBLE) {
            if (appIconUrl.isNullOrEmpty()) {
                (adView as ImageView).visibility = View.GONE
            } else {
                if (mContext != null) {
                    Glide.with(mContext!!).load(appIconUrl).into(adView as ImageView)
                }
                (adView as ImageView).visibility = View.VISIBLE
            }
        }
        //设置Title
        adView = bindView.findViewById<View>(R.id.app_title)
        // For interaction type 1 the title is the app name, and the SDK download listener gets a
        // mutable reference to the download button. Every other type shows the product name.
        if (ad.interactionType == 1) {
            (adView as TextView).text = ad.appName
            val adViewRef = Ref.ObjectRef<TextView>()
            adViewRef.element = bindView.findViewById<TextView>(R.id.app_download_btn)
            //监听应用下载进度
            ad.setDownloadListener(KsDownloadButtonListener(ad, adViewRef))
        } else {
            (adView as TextView).text = ad.productName
        }
        val downloadButton = bindView.findViewById<TextView>(R.id.app_download_btn)
        downloadButton.text = ad.actionDescription
        //设置广告描述
        val ad_desc = bindView.findViewById<TextView>(R.id.ad_desc)
        ad_desc.text = ad.adDescription
        val iv_ad_logo = bindView.findViewById<ImageView>(R.id.iv_logo_icon)
        val tv_ad_logo = bindView.findViewById<TextView>(R.id.tv_ad_logo)
        // The logo label is a fixed string and the logo image a bundled drawable, the same for
        // every ad.
        tv_ad_logo.text = "快手广告"
        // Glide is bound to the Activity here, so the request follows that Activity's lifecycle.
        Glide.with(mContext as Activity).load(R.drawable.icon_ks_logo).into(iv_ad_logo)
    }

    /**
     * 输出广告内容
     * @param context Activity宿主 放下dialog使用
     * @param position 类型
     * @param view 广告view
     * @param bindView 装载广告父view
     */
    fun showAd(context: Activity, position: Int, view: View?, bindView: ViewGroup?) {
        // Positions are matched against PostionEnum codes. Any other value returns without showing
        // anything and without calling mShowFail.
        if (position == PostionEnum.TYPE_splash.code) {
            if (view == null) {
                mShowFail?.invoke("开屏展示异常：广告view为空")
                return
            }
            try {
                // With a null bindView both calls are skipped, so nothing is shown and no failure
                // is reported. Otherwise the old children are removed and the ad fills the
                // container.
                bindView?.removeAllViews()
                bindView?.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            } catch (e: Exception) {
                mShowFail?.invoke("开屏展示异常：Exception:${e.message ?: ""}")
            } catch (e: Throwable) {
                mShowFail?.invoke("开屏展示异常：Throwable:${e.message ?: ""}")
            }
        } else if (position == PostionEnum.TYPE_interaction.code) {
            if (view == null) {
                mShowFail?.invoke("插屏展示异常：广告view为空")
                return
            }
            try {
                // The dialog is not cancelable, so neither back nor an outside touch closes it.
                // Only close_btn dismisses it, and then calls mAdClose.
                val dialog = Dialog(context, R.style.BaseDialogTheme)
                dialog.setCancelable(false)
                dialog.setContentView(view)
                // Gives a full-screen, transparent window that draws behind the system bars. The
                // decor padding is zeroed so the ad view reaches the screen edges.
                dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                dialog.window?.run {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    decorView.setPadding(0, 0, 0, 0)
                    statusBarColor = Color.TRANSPARENT
                }
                view.findViewById<ImageView>(R.id.close_btn)
                    ?.setOnClickListener {
                        dialog.dismiss()
                        mAdClose?.invoke()
                    }
                dialog.show()
            } catch (e: Exception) {
                mShowFail?.invoke("插屏展示异常：Exception:${e.message ?: ""}")
            } catch (e: Throwable) {
                mShowFail?.invoke("插屏展示异常：Throwable:${e.message ?: ""}")
            }

        } else if (position == PostionEnum.TYPE_banner.code) {
            if (view == null) {
                mShowFail?.invoke("Banner展示异常：广告view为空")
                return
            }
            try {
                bindView?.removeAllViews()
                // The banner keeps its natural height inside the container, unlike the splash,
                // which fills it.
                bindView?.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            } catch (e: Exception) {
                mShowFail?.invoke("Banner展示异常：Exception:${e.message ?: ""}")
            } catch (e: Throwable) {
                mShowFail?.invoke("Banner展示异常：Throwable:${e.message ?: ""}")
            }
        }
    }


}
