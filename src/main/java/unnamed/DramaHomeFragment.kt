/*
 * Hosts a full-screen short-drama home feed from the DJX SDK and opens a detail dialog when a
 * drama is picked. onCreateView reads the VideoConfig argument and pads the title bar by the
 * status-bar height. If the SDK has already started, it attaches the widget at once; otherwise it
 * starts the SDK with a DjxStartListener that is given this fragment. attachWidget builds the
 * widget through createWidget and places its fragment in fl_container only once, guarded by
 * isInited. The full-screen window settings are reapplied on resume, when the fragment is shown
 * again and when the detail dialog closes.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig

class DramaHomeFragment : Fragment() {
    companion object

    /**
     * Created by createWidget; its fragment is what attachWidget puts into the container.
     */
    private var djxWidget: IDJXWidget? = null
    /**
     * Set only after the widget fragment has been committed, so repeated attachWidget calls add it
     * once.
     */
    private var isInited = false
    private var mDetailDialog: DramaDetailDialogFragment? = null
    private var mVideoConfig: VideoConfig?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //强制全屏
        applyFullScreen()
        val view = inflater.inflate(R.layout.fragment_csj_video_home, container, false)
        // The cast targets a non-null type, so the fragment must be given a VideoConfig under this
        // key; createWidget and showDetailDialog read it later.
        mVideoConfig = arguments?.getSerializable("VideoConfig") as VideoConfig
        val btnBack = view.findViewById<FrameLayout>(R.id.btn_back)
        val titleBar = view.findViewById<FrameLayout>(R.id.titlebar)
        var statusBarHeight = 0
        // Looks up the platform status_bar_height dimension; when it is not found the id is 0 and
        // the top padding stays 0.
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        // The top padding keeps the title bar below the transparent status bar that
        // applyFullScreen lets content draw under.
        titleBar.setPadding(0, statusBarHeight, 0, 0)
        btnBack.setOnClickListener { onBackClick(it) }
        mVideoConfig?.let {
            btnBack.visibility = if (!it.isShowBack) View.GONE else View.VISIBLE
        }
        if (DJXSdk.isStartSuccess()) {
            AdLog.log("CsjDraw sdk启动成功")
            attachWidget()
        } else {
            DJXSdk.start(DjxStartListener(this))
        }
        return view
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes this fragment's hidden state on to the widget's own fragment, since hiding
        // through the fragment manager does not pause it.
        djxWidget?.fragment?.userVisibleHint = !hidden
        if (!hidden) {
            applyFullScreen()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 界面布局完成后重新隐藏导航栏
        val decorView: View? = activity?.window?.decorView
        // Posting to the decor view runs this after the current layout pass.
        decorView?.post { applyFullScreen() }
    }

    /**
     * 创建短剧Widget
     */
    fun createWidget() {
        // Episodes unlock in common ad mode; freeSet falls back to 10 when the config or its value
        // is null, and the same count is given to DramaUnlockListener.
        val config =
            DJXDramaDetailConfig.obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                mVideoConfig?.freeSet ?: 10,
                DramaUnlockListener(mVideoConfig?.freeSet ?: 10, null)
            )

        val dramaHomeParams = DJXWidgetDramaHomeParams.obtain(config)
        //接口回调监听
        dramaHomeParams.listener(DjxDramaHomeListener())
        //点击剧集监听事件 setEnterDelegate为宿主层划屏拦截
        dramaHomeParams.setEnterDelegate { context, drama, itemPos ->
            showDetailDialog(context,drama,itemPos)
        }
        //标题是否展示
        dramaHomeParams.showPageTitle(false)
        //是否展示返回按钮
        dramaHomeParams.showBackBtn(false)
        djxWidget = DJXSdk.factory().createDramaHome(dramaHomeParams)
    }

    /**
     * Does nothing when no VideoConfig is set; otherwise a null drama id becomes 0 and a null
     * index becomes episode 1, and these are passed to a new dialog with a zero PLAY_DUCTION.
     */
    private fun showDetailDialog(context: Context, drama: DJXDrama?, itemPos: Int) {

        mVideoConfig?.let {videoConfig->
            val dramaId = drama?.id?: 0L
            val seriesNo = drama?.index?: 1

            mDetailDialog = DramaDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("DRAMA_ID", dramaId)
                    putInt("PLAY_POSITION", seriesNo)
                    putLong("PLAY_DUCTION", 0)
                    putSerializable("Video_Config",videoConfig)
                }
            }
            // Ad requests from the dialog go to the config's listener; when that listener is null,
            // nothing is called.
            mDetailDialog?.setAdCallBack { position, resultListener ->
                val videoDjxListener = videoConfig.listener
                videoDjxListener?.loadAdCallBack(position, resultListener)
            }
            // Closing the dialog reapplies the full-screen window settings.
            mDetailDialog?.setOnDismissCallback { applyFullScreen() }
            mDetailDialog?.show(childFragmentManager, "VideoDetailDialog")
        }
    }

    /**
     * Safe to call more than once: after a successful attach, later calls only log and return.
     */
    fun attachWidget() {
        if (isInited) {
            AdLog.log("CsjHome 短剧滑滑流已添加跳出添加")
            return
        }
        createWidget()
        // If createWidget yields no widget, isInited stays false, so a later call can try again.
        djxWidget?.let {
            AdLog.log("CsjHome 短剧滑滑流添加到页面中")
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it.getFragment())
                .commitNowAllowingStateLoss()
            isInited = true
        }
    }

    /**
     * Lets content draw behind a transparent status bar with the light-icon appearance off, and
     * hides the navigation bar so that an edge swipe shows it only briefly. Does nothing when the
     * fragment has no activity.
     */
    fun applyFullScreen() {
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT //设置为透明
            val windowInsetsController = WindowInsetsControllerCompat(it, it.decorView)
            windowInsetsController.isAppearanceLightStatusBars = false
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val controller = WindowCompat.getInsetsController(it, it.decorView)
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars()) //隐藏虚拟键盘
        }
    }


}
