/*
 * A full-screen dialog that cannot be cancelled hosts the DJX SDK drama-detail player for one
 * drama. It starts from a drama id, an episode position, an elapsed duration and a VideoConfig
 * read from its arguments. onCreateView reads those arguments, pads the title bar and sets up the
 * reward view, then calls initDJXSdk, which builds the detail config and places the SDK widget's
 * fragment into the container. Helper objects built with this fragment reach its state through the
 * internal fields and the companion getters. createCsjView builds a bottom overlay whose callback
 * opens an episode list, and picking an episode there moves the widget.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import androidx.fragment.app.DialogFragment

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.AdCallBackListener
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig
import com.teltalor.sdk.videocsj.view.LookPlayletView

class DramaDetailDialogFragment : DialogFragment() {
    private var detailConfig: DJXDramaDetailConfig? = null
    private var dramaId: Long = 0
    /**
     * Starts at 1 but onCreateView overwrites it from the arguments (0 when absent); the widget
     * params and the episode list both read it.
     */
    internal var playPosition = 1
    private var playDuration: Long = 0
    private var mVideoConfig: VideoConfig? = null
    /**
     * Stays null when the SDK has not started, and then episode picks in showEpisodeDialog have no
     * effect.
     */
    internal var dpWidget: IDJXWidget? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var mEpisodeDialog: EpisodeListDialog? = null
    /**
     * Set by the host through setAdCallBack; the companion's getAdCallBack lets helper objects
     * call it.
     */
    internal var adCallBack: ((codeId: Int, callBack: AdCallBackListener) -> Unit)? = null

    /**
     * Created together with the fragment, so it is available before the SDK listeners are
     * attached.
     */
    internal val adCallBackHandler = CsjPlayletAdForwarder(this)
    private var mLookPlayletView: LookPlayletView? = null
    /**
     * Not assigned in this class; helpers read it through getRewardCallback.
     */
    internal var rewardCallback: IDJXDramaUnlockListener.CustomAdCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框主题和样式
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both flags are set: DialogFragment copies its own isCancelable onto the dialog later, so
        // setting only the dialog would not stop back or outside touches from closing it.
        dialog.setCancelable(false)
        isCancelable = false

        // 设置全屏模式
        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // A transparent background drops the default dialog frame, so the layout can fill the
            // whole window.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // ========== 隐藏底部导航栏 ==========
            hideSystemBars()

            // 设置窗口参数
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.TOP or Gravity.START
            attributes = params
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_csj_detail, container, false)

        // Missing arguments fall back to 0 for the id, position and duration.
        dramaId = arguments?.getLong(DRAMA_ID, 0) ?: 0
        playPosition = arguments?.getInt(PLAY_POSITION) ?: 0
        playDuration = arguments?.getLong(PLAY_DUCTION) ?: 0
        mVideoConfig = arguments?.getSerializable(Video_Config) as VideoConfig

        val btnBack = view.findViewById<FrameLayout>(R.id.btn_back)
        val mTitleBar = view.findViewById<FrameLayout>(R.id.titlebar)

        // 动态设置状态栏高度
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeightPx = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        // onStart lets content draw under the status bar, so this padding keeps the title bar
        // below it.
        mTitleBar.setPadding(
            0,
            statusBarHeightPx,
            0,
            0
        )

        // Because the dialog cannot be cancelled, this button is the way to close it; onDismiss
        // then runs the host callback.
        btnBack.setOnClickListener {
            dismiss()
        }
        mLookPlayletView = view.findViewById(R.id.look_playlet_view)
        // The reward view is shown only when isShowReward is exactly true, so a null config hides
        // it.
        mLookPlayletView?.visibility = if (mVideoConfig?.isShowReward == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 设置监听器
        mLookPlayletView?.setRewardCallBack(DjxLoadCallback(this))
        // This must run after the arguments are read, because it uses dramaId, playPosition,
        // playDuration and mVideoConfig.
        initDJXSdk()

        return view
    }

    private fun initDJXSdk() {
        // If the SDK has not started, no widget is created, the container stays empty and dpWidget
        // stays null.
        if (!DJXSdk.isStartSuccess()) return

        // 1. 解锁广告触发模式
        val adMode = DJXDramaUnlockAdMode.MODE_SPECIFIC

        // 2. 广告回调监听
        val adCallback = UnlockAdCallback(this)

        // 3. 配置详情页
        val detailConfig = DJXDramaDetailConfig.obtain(adMode, mVideoConfig?.freeSet ?: 10, adCallback).apply {
            // 基础功能配置
            infiniteScrollEnabled(true) // 开启 剧集 无限滑动
            listener(CsjVideoDetailListener(this@DramaDetailDialogFragment))
            // Player events and ad events both go to helpers that hold this fragment, so they can
            // read its fields.
            adListener(AdListenerWrapper(DjxAdListenerAdapter(this@DramaDetailDialogFragment)))
            //各个操作信息的控制，展开和显示隐藏
            hideLikeButton(true) // 隐藏点击喜欢
            hideFavorButton(true)// 隐藏收藏按钮
            hideRewardDialog(true) // 隐藏充值界面
            // The SDK back button is hidden because the title bar has its own btn_back.
            hideBack(true, null) // 隐藏返回键
            hideTopInfo(true)//隐藏顶部剧集信息
            hideBottomInfo(true)//隐藏底部剧集信息
            hideMore(true) // 隐藏更多按钮
            hideCellularToast(true) // 隐藏移动网络提醒
            setIcpTipsBottomMargin(3) // 设置备案号的下边距
            setTopOffset(17)
            setBottomOffset(10)
        }
        this.detailConfig = detailConfig
        // playDuration is narrowed to Int here, so a Long above Int.MAX_VALUE wraps around.
        val dpWidget: IDJXWidget? = DJXSdk.factory().createDramaDetail(
            DJXWidgetDramaDetailParams.obtain(dramaId, playPosition, detailConfig).currentDuration(playDuration.toInt())
        )
        if (dpWidget != null) {
            // The widget fragment goes into the child manager, so its lifecycle follows this
            // dialog; commit runs asynchronously.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_detail_container, dpWidget.getFragment())
                .commit()
        }
        this.dpWidget = dpWidget
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        // The window already exists by onStart, so hiding the bars here takes effect each time the
        // dialog starts.
        hideSystemBars()
        super.onStart()

        // 内容延伸至系统栏下方，状态栏透明
        dialog?.window?.apply {
            // Content is laid out under the system bars with no decor padding and a transparent
            // status bar.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            decorView.setPadding(0, 0, 0, 0)
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * container only supplies the context and nothing is added to it; the returned full-size
     * FrameLayout holds the PlayletBottomView anchored to the bottom.
     */
    fun createCsjView(container: ViewGroup, mMap: Map<*, *>): FrameLayout {
        val playletView = mVideoConfig?.let { PlayletBottomView(requireActivity(), it) }
        playletView?.setShowDetailCallBack {
            // The bottom view's detail action opens the episode list with the same map it was
            // given.
            showEpisodeDialog(mMap)
        }

        playletView?.setCSJData(mMap)
        // 设置布局（底部）
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        playletView?.setLayoutParams(params)

        // 包装容器
        val topContainer = FrameLayout(container.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(playletView)
        }

        return topContainer
    }

    /**
     * Each call builds a new list dialog and replaces the mEpisodeDialog reference; nothing
     * happens when there is no VideoConfig.
     */
    private fun showEpisodeDialog(mMap: Map<*, *>) {
        val videoConfig = mVideoConfig ?: return
        // The current position is captured so the list can mark the episode that is playing.
        val curPosition = playPosition

        mEpisodeDialog = EpisodeListDialog().apply {
            setMMap(mMap)
            setVideoConfig(videoConfig)
            setPlayPostion(curPosition)
        }

        // Picking an episode jumps the widget to that index and closes the list;
        // dismissAllowingStateLoss avoids a failure if state was already saved.
        mEpisodeDialog?.setChangeIndexListener { newIndex ->
            dpWidget?.setCurrentDramaIndex(newIndex)
            mEpisodeDialog?.dismissAllowingStateLoss()
        }

        // The navigation bar is hidden again once the list closes.
        mEpisodeDialog?.setOnDismissCallback {
            hideSystemBars()
        }

        // The list is shown in the child manager, so it belongs to this dialog.
        mEpisodeDialog?.show(childFragmentManager, "EpisodeDialog")
    }

    /**
     * Does nothing while there is no dialog or window; only the navigation bars are hidden, and a
     * swipe shows them for a moment.
     */
    fun hideSystemBars() {
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            val insetsController = WindowCompat.getInsetsController(this, decorView)
            insetsController.apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(
                    WindowInsetsCompat.Type.navigationBars()
                )
            }

        }
    }

    // 设置关闭回调
    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    fun setAdCallBack(callback: (codeId: Int, callBack: AdCallBackListener) -> Unit) {
        adCallBack = callback
    }

    fun getVideoConfig() = mVideoConfig

    fun getLookPlayletView() = mLookPlayletView

    /**
     * Only changes the stored position used by the next episode list; the widget does not move.
     */
    fun setPlayPosition(position: Int) {
        playPosition = position
    }

    /**
     * The JvmStatic getters let Java callers read the private and internal state.
     */
    companion object {
        @JvmStatic
        fun getVideoConfig(fragment: DramaDetailDialogFragment) = fragment.mVideoConfig

        @JvmStatic
        fun getLookPlayletView(fragment: DramaDetailDialogFragment) = fragment.mLookPlayletView

        @JvmStatic
        fun getRewardCallback(fragment: DramaDetailDialogFragment) = fragment.rewardCallback

        @JvmStatic
        fun getAdCallBack(fragment: DramaDetailDialogFragment) = fragment.adCallBack

        @JvmStatic
        fun getAdCallBackHandler(fragment: DramaDetailDialogFragment) = fragment.adCallBackHandler

        private const val TAG = "CSjDetailActivity"
        /**
         * These keys must match the ones used to fill the arguments Bundle read in onCreateView.
         */
        private const val DRAMA_ID = "DRAMA_ID"
        private const val PLAY_POSITION = "PLAY_POSITION"
        private const val PLAY_DUCTION = "PLAY_DUCTION"
        private const val Video_Config = "Video_Config"
    }
}
