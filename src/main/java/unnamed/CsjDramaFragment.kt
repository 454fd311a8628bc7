/*
 * Hosts a DJXSdk short-drama swipe feed full screen inside a fragment. onCreateView reads a
 * VideoConfig from the arguments, pads the title bar below the status bar, and wires the back
 * button and reward view. It then builds the feed through loadDrawWidget right away, or hands
 * start-up to CsjDrawStartListener when the SDK has not started yet. Page visibility is passed
 * down to the feed's own fragment through setUserVisibleHint. The detail dialog opened from
 * createContainerView pauses the feed until it is dismissed, hideSystemBars is reapplied after
 * these transitions, and the companion exposes private state to outside callers.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.AdCallBackListener
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig
import com.teltalor.sdk.videocsj.view.LookPlayletView

class CsjDramaFragment: Fragment() {
    private var djxWidget: IDJXWidget? = null
    /**
     * Guards loadDrawWidget so the feed fragment is added once; it becomes true only after the
     * commit succeeds and is never reset, so any later call is a no-op.
     */
    private var isInitialized = false
    private var mLookPlayletView: LookPlayletView? = null
    private var mVideoConfig: VideoConfig? = null
    private var mDetailDialog: DramaDetailDialogFragment? = null
    /**
     * Written only through the companion's setCurrentPosition, and passed to the detail dialog as
     * PLAY_DUCTION so it can resume from the same point.
     */
    private var currentPosition = 0L
    /**
     * Built once per fragment with a reference to this fragment, and handed out unchanged by
     * getAdCallBackListion.
     */
    private val adCallBackListion: AdCallBackListener = DrawRewardListener(this)

    /**
     * JvmStatic accessors let other classes, including Java code, read and write this fragment's
     * private fields without making them public.
     */
    companion object {
        @JvmStatic
        fun getVideoConfig(fragment: CsjDramaFragment) = fragment.mVideoConfig

        @JvmStatic
        fun getLookPlayletView(fragment: CsjDramaFragment) = fragment.mLookPlayletView

        @JvmStatic
        fun setCurrentPosition(fragment: CsjDramaFragment, position: Long) {
            fragment.currentPosition = position
        }

        @JvmStatic
        fun getAdCallBackListion(fragment: CsjDramaFragment) = fragment.adCallBackListion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 适配刘海屏
        hideSystemBars()// 初始隐藏系统栏
        val view  = inflater.inflate(R.layout.fragment_csj_video, container, false)

        // The cast is non-nullable, so the arguments must carry a VideoConfig under "VideoConfig"
        // or this line throws instead of leaving mVideoConfig null.
        mVideoConfig = arguments?.getSerializable("VideoConfig") as VideoConfig
        val btnBack = view.findViewById<FrameLayout>(R.id.btn_back)
        val titleBar = view.findViewById<FrameLayout>(R.id.titlebar)
        // The platform status_bar_height dimen is looked up by name; when it is not found the
        // padding falls back to 0. The padding is needed because hideSystemBars lets content draw
        // under the status bar.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val padding = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        titleBar.setPadding(0, padding, 0, 0)
        // Finishes the whole host activity rather than popping this fragment.
        btnBack.setOnClickListener { activity?.finish() }
        mLookPlayletView = view.findViewById(R.id.look_playlet_view)
        mLookPlayletView?.setRewardCallBack(DrawLoadCallback(this))
        mVideoConfig?.let {
            titleBar.isVisible = it.isShowBack
            mLookPlayletView?.isVisible = it.isShowReward
        }
        // When the SDK is not started yet, the feed is not built here; loadDrawWidget is public
        // and guarded by isInitialized, so a later call after start-up adds the widget only once.
        if (DJXSdk.isStartSuccess()) {
            AdLog.log("CsjDraw sdk启动成功")
            loadDrawWidget()
        } else {
            //sdk未启动
            DJXSdk.start(CsjDrawStartListener(this))
        }
        return view
    }
      // 当Fragment的可见性发生变化时
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Read before the hint is applied, so that a page becoming visible while the detail dialog
        // is still open leaves the feed paused.
        val isDialogShowing = mDetailDialog?.dialog?.isShowing == true

        super.setUserVisibleHint(isVisibleToUser)
        AdLog.log("CsjDraw isHidden=$isHidden" +
                "  userVisibleHint=$userVisibleHint" +
                " isVisibleToUser=$isVisibleToUser"+
                "  isDialogShowing=$isDialogShowing")
        if (isVisibleToUser) {
            // 页面可见时，如果没有弹窗显示，才启动视频。
            // 这样可以避免在弹窗显示前短暂播放的问题。
            // 如果有弹窗，弹窗关闭回调会在关闭时恢复视频。
            djxWidget?.fragment?.setUserVisibleHint(!isDialogShowing)
              // 使用 View.post 将代码推送到View的消息队列末尾执行，
              // 在系统刷新UI之后再重新应用全屏样式。
            activity?.window?.decorView?.post {
                hideSystemBars()
            }
        } else {
            // Hiding the page always pauses the feed, whether or not a dialog is open.
            djxWidget?.fragment?.setUserVisibleHint(false)
        }
    }
    /**
     * 初始化并加载滑滑流微件
     */
    fun loadDrawWidget() {
        // 如果已经初始化过，则直接返回，避免重复加载
        if (isInitialized) {
            AdLog.log("CsjDraw 短剧滑滑流已添加跳出添加")
            return
        }
        AdLog.log("CsjDraw 短剧滑滑流开始加载")

        // 获取 DJXDramaDetailEntry 的配置
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, // 解锁广告模式，MODE_COMMON：普通广告模式 MODE_REWARD：激励视频模式
            5,
            DramaUnlockListener(5)
        )
        detailConfig.listener(DramaListener(null))
        detailConfig.adListener(AdListenerWrapper(null))

        /*
         *         bottomOffset：底部边距
         *         titleTopMargin：标题距顶部边距
         *         adOffset：广告条目偏移量
         *         topDramaId：顶部剧ID
         *         hideClose：是否隐藏跳过
         *         hideChannelName：是否隐藏频道名称 小红心与短剧名称中间的tag
         *         hideLikeButton：是否隐藏短剧小红心
         *         hideFavorButton：是否隐藏短剧点赞按钮
         *         hideDramaInfo：是否隐藏短剧信息 标题和简介
         *         enableRefresh：是否开启刷新
         *         showGuide：是否显示引导
         *         hideDramaEnter：是否隐藏短剧进入
         *         detailConfig：详细配置
         *         listener：监听器
         *         adListener：广告监听器
         */

          val drawListener = DjxDrawListener(this)

        // 获取滑滑流 Fragment
        djxWidget = DJXSdk.factory().createDraw(
            DJXWidgetDrawParams.obtain()
                .bottomOffset(5)
                .titleTopMargin(100)
                .adOffset(50)
                .topDramaId(0L)
                .dramaFree(10)
                .hideClose(true,null)
                .hideChannelName(true)
                .hideLikeButton(true)
                .hideFavorButton(true)
                .hideDramaInfo(true)
                .enableRefresh(false)
                .showGuide(false)
                .hideDramaEnter(true)
                .detailConfig(detailConfig)
                .listener(drawListener)
                .adListener(null)
                .adListener(null)
        )

        // The child fragment starts with whatever visibility this page has at creation; later
        // changes reach it through setUserVisibleHint.
        djxWidget?.fragment?.userVisibleHint = userVisibleHint
        // 将 Fragment 添加到自己的容器中
        djxWidget?.let { widget ->
            AdLog.log("CsjDraw 短剧滑滑流添加到页面中")
            // replace drops anything already in fl_container. The synchronous commit attaches the
            // feed before isInitialized is set, and allowing state loss lets it run even after the
            // activity saved its state.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, widget.fragment)
                .commitNowAllowingStateLoss()
            // Set only when createDraw returned a widget, so a null widget leaves a later call
            // free to try again.
            isInitialized = true
        }
    }

    /**
     * Builds the overlay for one feed item: a full-size FrameLayout with a PlayletBottomView
     * pinned to the bottom. viewGroup only supplies the Context, and the caller attaches the
     * returned container. data holds that item's fields, including drama_id.
     */
    fun createContainerView(viewGroup: ViewGroup, data: Map<String, Any>): FrameLayout {
        val bottomView = mVideoConfig?.let {
            PlayletBottomView(requireActivity(),it)
        }
        bottomView?.setShowDetailCallBack {
            //显示详情弹窗
            val dramaId = (data["drama_id"]?.toString() ?: "").toLong()
            // The drama is fetched asynchronously, and the dialog is built only when the callback
            // delivers a DJXDrama.
            DJXSdk.service().requestDrama(listOf(dramaId), DramaRequestCallback(dramaId) { djxDrama: DJXDrama ->
                mVideoConfig?.let { config ->
                    val dialog = DramaDetailDialogFragment()
                    val bundle = Bundle()
                    bundle.putLong("DRAMA_ID", djxDrama.id)
                    // PLAY_POSITION takes the episode index from the fetched drama, while
                    // PLAY_DUCTION carries the position last reported through setCurrentPosition.
                    bundle.putInt("PLAY_POSITION", djxDrama.index)
                    bundle.putLong("PLAY_DUCTION", currentPosition)
                    bundle.putSerializable("Video_Config", config)
                    dialog.arguments = bundle
                    // Kept so that setUserVisibleHint can tell whether the dialog is showing.
                    mDetailDialog = dialog
                    // The dialog's ad requests are forwarded to the host's VideoConfig listener,
                    // which decides how to load them.
                    dialog.setAdCallBack { index: Int, listener: AdCallBackListener ->
                        mVideoConfig?.listener?.loadAdCallBack(index, listener)
                    }
                    // 弹窗显示期间暂停滑滑流播放
                    djxWidget?.fragment?.setUserVisibleHint(false)
                    // 弹窗关闭后恢复播放并重新隐藏系统栏
                    mDetailDialog?.setOnDismissCallback {
                        // Resumes the feed on dismiss even if the page itself is no longer the
                        // visible one.
                        djxWidget?.fragment?.setUserVisibleHint(true)
                        hideSystemBars()
                    }
                    // Shown through childFragmentManager, so the dialog is tied to this fragment's
                    // lifecycle.
                    mDetailDialog?.show(childFragmentManager, "VideoDetailDialog")
                }
            })
        }
        bottomView?.setCSJData(data)
        val bottomViewLayoutparams  = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        bottomViewLayoutparams.gravity = Gravity.BOTTOM
        bottomView?.layoutParams = bottomViewLayoutparams

        // --- 创建并返回最终的容器 ---
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val container = FrameLayout(viewGroup.context).apply {
            setLayoutParams(layoutParams)
            addView(bottomView)
        }
        return container
    }

    /**
     * 隐藏系统栏的方法，适用于刘海屏全面屏。
     * 状态栏图标切换为适合全屏视频的浅色（白色）。
     */
    fun hideSystemBars() {
        // Does nothing when the fragment is not attached to an activity.
        val window = activity?.window ?: return

        // 1. 让内容绘制到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 2. 设置状态栏背景为全透明
        window.statusBarColor = Color.TRANSPARENT

        // 3. 强制将状态栏图标颜色设为白色 (非深色)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false // false 表示使用浅色图标 (白色图标)

        // 4. 添加标志，允许UI布局到整个屏幕并延伸到系统栏区域
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // 5. 设置为沉浸式模式，并隐藏导航栏
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // A swipe shows the hidden bars only briefly, after which they hide again.
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Only the navigation bar is hidden; the status bar stays visible, transparent and
            // with light icons, which is why onCreateView pads the title bar.
            hide(WindowInsetsCompat.Type.navigationBars())
        }

    }
}
