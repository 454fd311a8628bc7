/*
 * Turns a TTFeedAd into an Android view for one of three presentations, then puts that view on
 * screen. Each load method stores the context and the caller's callbacks in fields and builds or
 * inflates a root view. It binds the shared text, icon, logo and button, then binds either an
 * image or the ad's own video view, depending on imageMode. The finished view goes to
 * loadViewSuccess, and every failure goes to loadViewError. showAd must run after a load call,
 * because its failure reports and the dialog close handling read the callbacks that the load
 * stored, and each later load overwrites them.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError

/**
 * A renderer holds one set of callbacks at a time, so reusing it for a second ad replaces the
 * first ad's callbacks.
 */
class ImageAdRenderer {

    // 用于 Glide 加载图片的上下文
    private var mContext : Context? = null
    
    /**
     * These live in fields because showAd and the close buttons run long after the load call that
     * supplied them. They stay null until a load method runs, and until then every ?.invoke on
     * them does nothing.
     */
    var mAdShow : (() -> Unit)? = null
    var mAdClick : (() -> Unit)? = null
    private var mAdClose : (() -> Unit)? = null
    private var mShowFail : ((msg : String) -> Unit)? = null

    /// 渲染广告
    fun loadNativeAd(
        context: Context,
        ad: TTFeedAd?,
        loadViewSuccess: ((ad : View) -> Unit),
        loadViewError: ((error : AdError?) -> Unit),
        adShow: (() -> Unit),
        adClick: (() -> Unit),
        adClose: (() -> Unit),
        adShowFail: ((msg : String) -> Unit)) {
        
        // The context must be stored before binding, because bindAdImage and bindAdViews load
        // images through mContext and skip Glide entirely when it is null.
        mContext = context
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail
        
        // 创建一个自定义的View
        val customView : AdContainerView = AdContainerView(context, object : SplashCallback {
            // Forwards the container's close straight to this call's adClose parameter, not to
            // mAdClose, so a later load on the same renderer does not redirect it.
            override fun onSkip() {
                adClose.invoke()
            }

            // Failures from the container view and failures during binding below arrive through
            // the same error callback.
            override fun onShowFail(error: String) {
                loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(), "${ErrorCodeEnum.get(20009)?.content}：$error"))
            }
        })
        
        try {
            // Logs imageMode before the branch below picks a path, or logs the text null when the
            // ad or its mode is missing.
            AdLog.log("GDT___onNativeAdLoad___渲染类型=${ad?.imageMode?.toString() ?: "null"}", null)
            // A null ad gives a null imageMode, which matches neither list and falls to the error
            // branch. For example, imageMode 3 takes the image path, 15 takes the video path, and
            // 1 is rejected.
            when(ad?.imageMode) {
                2, 3, 4, 16 -> {
                    // 图文广告
                    bindAdViews(customView, ad)
                    // 绑定广告图片
                    bindAdImage(customView, ad)
                    // Success is reported only after both binders returned without throwing,
                    // though Glide may still be loading the image in the background.
                    loadViewSuccess.invoke(customView)
                }
                5, 15 -> {
                    // 视频广告
                    bindAdViews(customView, ad)
                    bindVideoView(customView, ad)
                    loadViewSuccess.invoke(customView)
                }
                else -> {
                    AdLog.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    // The code comes from ErrorCodeEnum.get(20009). If that lookup returns null,
                    // Kotlin turns the null code into the string "null" and also writes "null"
                    // into the message template.
                    loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        } catch (e : Exception) {
            AdLog.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            // Any throw while binding, such as a failed cast or a missing view, is reported with
            // that same lookup: its content, then "：" and the exception message.
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}："+e.message))
            e.printStackTrace()
        } catch (e : Throwable) {
            // Catching Throwable after Exception also turns Errors such as OutOfMemoryError into a
            // loadViewError call instead of letting them leave this method.
            AdLog.log("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}："+e.message))
            e.printStackTrace()
        }
    }
    
    /**
     * The callback order here is adClose, adShow, adClick, unlike loadNativeAd's adShow, adClick,
     * adClose, so named arguments guard against swapped callbacks.
     */
    fun loadBannerView(
        context: Context,
        ad: TTFeedAd?,
        loadViewSuccess: ((ad : View) -> Unit),
        loadViewError: ((error : AdError?) -> Unit),
        adClose: (() -> Unit),
        adShow: (() -> Unit),
        adClick: (() -> Unit),
        adShowFail: ((msg : String) -> Unit)) {
        
        mContext = context
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail

        // 加载 banner 布局文件
        val customBannerView = LayoutInflater.from(context).inflate(R.layout.custom_banner_view, null)
        // 设置关闭按钮监听：非插屏
        customBannerView?.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
            // Reads the field at click time, so it calls whichever adClose the most recent load
            // stored, not necessarily this call's.
            mAdClose?.invoke()
        }

        // Inflation above sits outside the try, so a failure there is thrown to the caller instead
        // of reaching loadViewError.
        try {
            AdLog.log("GDT___onNativeAdLoad___渲染类型=${ad?.imageMode?.toString() ?: "null"}", null)
            // The root is cast to ViewGroup for binding. A layout whose root is not a ViewGroup
            // throws ClassCastException, and the catches below turn that into loadViewError.
            when(ad?.imageMode) {
                2, 3, 4, 16 -> {
                    // 图文广告
                    customBannerView?.let { bindAdViews(it as ViewGroup, ad) }
                    // 绑定广告图片
                    customBannerView?.let { bindAdImage(it as ViewGroup, ad) }
                    loadViewSuccess.invoke(customBannerView!!)
                }
                5, 15 -> {
                    // 视频广告
                    customBannerView?.let { bindAdViews(it as ViewGroup, ad) }
                    customBannerView?.let { bindVideoView(it as ViewGroup, ad) }
                    loadViewSuccess.invoke(customBannerView!!)
                }
                else -> {
                    AdLog.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        } catch (e : Exception) {
            AdLog.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}："+e.message))
            e.printStackTrace()
        } catch (e : Throwable) {
            AdLog.log("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}："+e.message))
            e.printStackTrace()
        }
    }
    
    /**
     * Takes callbacks in the same order as loadBannerView. No close listener is set here; showAd
     * attaches one when it wraps this view in a dialog, since only there does a dialog exist to
     * dismiss.
     */
    fun loadInteractionView(
        context: Context,
        ad: TTFeedAd?,
        loadViewSuccess: ((ad : View) -> Unit),
        loadViewError: ((error : AdError?) -> Unit),
        adClose: (() -> Unit),
        adShow: (() -> Unit),
        adClick: (() -> Unit),
        adShowFail: ((msg : String) -> Unit)) {

        mContext = context
        mAdShow = adShow
        mAdClick = adClick
        mAdClose = adClose
        mShowFail = adShowFail
        
        // 加载插屏布局文件
        val customInteractionView = LayoutInflater.from(context).inflate(R.layout.custom_interaction_view, null)
        // As in the banner path, inflation runs before the try.
        try {
            AdLog.log("GDT___onNativeAdLoad___渲染类型=${ad?.imageMode?.toString() ?: "null"}", null)
            when(ad?.imageMode) {
                2, 3, 4, 16 -> {
                    // 图文广告
                    customInteractionView?.let { bindAdViews(it as ViewGroup, ad) }
                    // 绑定广告图片
                    customInteractionView?.let { bindAdImage(it as ViewGroup, ad) }
                    loadViewSuccess.invoke(customInteractionView!!)
                }
                5, 15 -> {
                    // 视频广告
                    customInteractionView?.let { bindAdViews(it as ViewGroup, ad) }
                    customInteractionView?.let { bindVideoView(it as ViewGroup, ad) }
                    loadViewSuccess.invoke(customInteractionView!!)
                }
                else -> { 
                    AdLog.log("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        } catch (e : Exception) {
            AdLog.log("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}："+e.message))
            e.printStackTrace()
        } catch (e : Throwable) {
            AdLog.log("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}："+e.message))
            e.printStackTrace()
        }
    }

    /**
     * Only the first entry of imageList is shown. With a null or empty list, or no stored context,
     * ad_image is left untouched.
     */
    fun bindAdImage(adView: ViewGroup, ad : TTFeedAd?) {
        // 绑定原生图片广告
        val adImage = adView.findViewById<ImageView>(R.id.ad_image)
        val adImageUrlList = ad?.imageList
        if (!adImageUrlList.isNullOrEmpty()) {
            // Copies the field into a local so the null check and the Glide call see the same
            // value.
            val context = mContext
            if (context != null) {
                // glide加载网络图片到imageview
                Glide.with(context).load(ad?.imageList?.get(0)?.imageUrl).into(adImage)
            }

        }
    }

    // 绑定自渲染广告信息
    fun bindAdViews(adView: ViewGroup, ad : TTFeedAd?) {
        // 绑定广告按钮事件
        val adDownloadBtn = adView.findViewById<TextView>(R.id.app_download_btn)
        // logo
        val adIconUrl = ad?.icon?.imageUrl
        val adIcon = adView.findViewById<View>(R.id.app_icon)
        // The icon is handled only when the layout shows it, so a layout that hides app_icon keeps
        // it hidden whatever the ad carries.
        if (adIcon.visibility == View.VISIBLE) {
            // A non-empty URL loads into the icon. A null or empty one sets it to GONE so it takes
            // no space.
            if (!adIconUrl.isNullOrEmpty()) {
                val context = mContext
                if (context != null) {
                    Glide.with(context).load(adIconUrl).into(adIcon as ImageView)
                }
                (adIcon as ImageView).visibility = View.VISIBLE
            } else {
                (adIcon as ImageView).visibility = View.GONE
            }
        }
        // 其他广告信息：一般图文广告
        adView.findViewById<TextView>(R.id.app_title).text = ad?.title ?: ""
        // A null ad or null fields give empty text instead of the literal null.
        adView.findViewById<TextView>(R.id.ad_desc).text = ad?.description ?: ""
        // The bitmap logo is shown when present. Otherwise INVISIBLE keeps its space so the
        // surrounding layout does not shift.
        adView.findViewById<ImageView>(R.id.iv_logo_icon).apply {
            if (ad?.adLogo != null) {
                visibility = View.VISIBLE
                setImageBitmap(ad?.adLogo)
            } else {
                visibility = View.INVISIBLE
            }
        }
        // The text logo is always hidden, whatever the ad holds.
        adView.findViewById<TextView>(R.id.tv_ad_logo).apply {
            visibility = View.INVISIBLE
        }
        // 可点击的 Views
        val mClickViews = ArrayList<View>()
        // Only the download button is registered as a click view. custom_container and ad_info go
        // in as creative views, and both lists are passed with adView as the root.
        adDownloadBtn.let {
            mClickViews.add(it)
        }
        // 创意 Views
        val mCreativeViews = ArrayList<View>()
        // 只将需要点击+其他活动监听的区域放入
        adView.findViewById<View>(R.id.custom_container).let {
            mCreativeViews.add(it)
        }
        adView.findViewById<View>(R.id.ad_info).let {
            mCreativeViews.add(it)
        }
        // Registration gets a FeedAdInteractionListener built from this renderer and happens
        // before the button text is set. With a null ad, nothing is registered.
        ad?.registerViewForInteraction(adView, null, mClickViews, mCreativeViews, null, AdInteractionListener(this))
        // For example, interactionType 4 with an empty buttonText shows "立即下载", while buttonText
        // "Open" shows "Open". Types 5 and 2 use their own default texts, 3 leaves the button
        // untouched, and any other value or a null ad hides it.
        when (ad?.interactionType) {
            4 -> {
                adDownloadBtn.visibility = View.VISIBLE
                adDownloadBtn.text = if (!ad?.buttonText.isNullOrEmpty()) ad?.buttonText?.toString() else "立即下载"
            }
            5 -> {
                adDownloadBtn.visibility = View.VISIBLE
                adDownloadBtn.text = if (!ad?.buttonText.isNullOrEmpty()) ad?.buttonText?.toString() else "立即拨打"
            }
            3 -> {
                // 按钮保持布局中的原样
            }
            2 -> {
                adDownloadBtn.visibility = View.VISIBLE
                adDownloadBtn.text = if (!ad?.buttonText.isNullOrEmpty()) ad?.buttonText?.toString() else "查看详情"
            }
            else -> {
                // GONE rather than INVISIBLE, so the button takes no space.
                adDownloadBtn.visibility = View.GONE
            }
        }
    }

    /**
     * The visibility lines run before the ad check, so even without a video view the container is
     * shown and the other two video views are hidden.
     */
    fun bindVideoView(adView: ViewGroup, ad : TTFeedAd?) {
        // 隐藏不使用的视频视图
        if(adView.findViewById<View>(R.id.bd_video_view) != null) {
            // bd_video_view is null-checked, but gdt_media_view and video_container are used
            // without a check, so layouts passed here need both.
            adView.findViewById<View>(R.id.bd_video_view).visibility = View.GONE
        }
        adView.findViewById<View>(R.id.gdt_media_view).visibility = View.GONE
        adView.findViewById<View>(R.id.video_container).visibility = View.VISIBLE
        // 绑定原生视频广告：填充到 id=video_container 的布局中
        val videoContainer = adView.findViewById<FrameLayout>(R.id.video_container)
        // The view comes from the ad itself. With no ad or no view, nothing is added to the
        // container.
        val videoAdView = ad?.adView
        if (null != videoAdView && null != videoContainer) {
            // 先移除之前添加过的视图
            try {
                // An Android view can have only one parent, and addView throws if it already has
                // one. So the ad view is first detached from any earlier container, for instance
                // when the same ad is bound again.
                val tempParent = videoAdView.parent
                if (tempParent != null && tempParent is ViewGroup) {
                    tempParent.removeView(videoAdView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Clearing the container keeps repeated binds from stacking views, and the ad view
            // then fills it in both directions.
            videoContainer.removeAllViews()
            videoContainer.addView(videoAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * position is compared against three PostionEnum codes, and any other value does nothing and
     * reports nothing. Each branch reports through mShowFail and returns when view is null.
     */
    fun showAd(context : Activity, position : Int,
               view : View?, container : ViewGroup?) {
        if (position == PostionEnum.TYPE_splash.code) {
            if (view == null) {
                mShowFail?.invoke("开屏展示异常：广告view为空")
                return
            }
            try {
                // A null container skips both calls silently, so nothing is shown and no failure
                // is reported.
                container?.removeAllViews()
                container?.addView(view, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ))
            }catch (e : Exception) {
                mShowFail?.invoke("开屏展示异常：Exception:"+(e.message?:""))
            }catch (e : Throwable) {
                mShowFail?.invoke("开屏展示异常：Throwable:"+(e.message?:""))
            }
        } else if (position == PostionEnum.TYPE_interaction.code) {
            if (view == null) {
                mShowFail?.invoke("插屏展示异常：广告view为空")
                return
            }
            try {
                // The dialog is built from the activity, since a Dialog needs an activity context
                // for its window.
                val dialog = Dialog(context)
                // Not cancelable, so back presses and outside touches do not close it; only the
                // close_btn listener below dismisses it.
                dialog.setCancelable(false)
                dialog.setContentView(view)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The transparent background and full-window size leave the inflated view's own
                // layout to decide what shows around the ad.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 添加自定义关闭按钮的逻辑
                view.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
                    // Dismisses first, then reports the close through the adClose stored by the
                    // latest load.
                    dialog.dismiss()
                    mAdClose?.invoke()
                }
                dialog.show()
            }catch (e : Exception) {
                mShowFail?.invoke("插屏展示异常：Exception:"+(e.message?:""))
            } catch (e : Throwable) {
                mShowFail?.invoke(
                    "插屏展示异常：Throwable:"
                            +(e.message?:""))
            }
        } else if (position == PostionEnum.TYPE_banner.code) {
            if (view == null) {
                mShowFail?.invoke("Banner展示异常：广告view为空")
                return
            }
            try {
                container?.removeAllViews()
                // The banner's width matches the container while its height wraps the content,
                // unlike splash, which fills both.
                container?.addView(view, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                )
            }catch (e : Exception) {
                mShowFail?.invoke("Banner展示异常：Exception:"+(e.message?:""))
            } catch (e : Throwable) {
                mShowFail?.invoke(
                    "Banner展示异常：Throwable:"
                            +(e.message?:""))
            }
        }
    }

}
