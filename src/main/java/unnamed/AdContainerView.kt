/*
 * Full-size splash overlay that inflates a top bar with a skip button and runs a five-second
 * countdown on the main thread. It calls SplashCallback.onSkip when the user taps skip or the
 * count reaches zero. The count restarts from 5 on each attach, pauses while the window is hidden
 * and resumes when it is shown again, with mIsCounting preventing two tick chains. Detaching or
 * skipping removes the pending tick, and layout build failures are reported through onShowFail.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.teltalor.sdk.R

class AdContainerView: FrameLayout {

    /**
     * Uses the main looper, so every tick can update tvSkip directly.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    // 倒计时剩余秒数
    private var mRemainSeconds = 5
    /**
     * True while a tick chain is scheduled. The running tick checks it and stops once it is false.
     */
    private var mIsCounting = false

    private var mCountDownRunnable: Runnable? = null

    private var mListener: SplashCallback? = null

    private var mContext: Context? = null

    private var tvSkip: TextView? = null

    constructor(context: Context): this(context, null as SplashCallback?)

    constructor(context: Context, listener: SplashCallback?): super(context) {
        mListener = listener
        initView(context)
        mContext=context
    }

    /**
     * This layout-inflation constructor sets no listener, so skip and failure events go
     * unreported.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initView(context)
        mContext=context
    }

    fun initView(context: Context) {
        try {
            // Top Bar 和 跳过按钮
            val topBar = LayoutInflater.from(context).inflate(
                R.layout.custom_splash_view,
                this,
                false
            )
            this.addView(topBar)
            // Padding by the status bar height keeps the bar's contents below the status bar.
            val topBarLayout = findViewById<LinearLayout>(R.id.ad_top_bar)
            // 设置 topBarLayout 的 paddingTop
            topBarLayout.setPadding(0, getStatusBarHeight(), 0, 0)

            val skipBtn = findViewById<FrameLayout>(R.id.skip_btn)
            skipBtn.setOnClickListener {
                onSkipClick(it)
            }
            tvSkip= topBar.findViewById<TextView>(R.id.tv_skip)

        }catch (e:Exception){
            mListener?.onShowFail(e.message?:"")
            e.printStackTrace()
        }
        catch (e1:Throwable){
            mListener?.onShowFail(e1.message?:"")
            e1.printStackTrace()
        }


    }

    fun getStatusBarHeight(): Int {
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        // An identifier of 0 means the system dimension is absent, so no padding is applied.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mRemainSeconds = 5
        mIsCounting = true
        tvSkip?.text = "跳过 $mRemainSeconds"
        startCountDown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mIsCounting = false
        mCountDownRunnable?.let { mHandler.removeCallbacks(it) }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            // Attach already sets mIsCounting before a first VISIBLE call, so this only restarts a
            // chain that hiding stopped. For example, a view hidden at 3 resumes from 3.
            if (!mIsCounting && mRemainSeconds > 0) {
                mIsCounting = true
                startCountDown()
            }
        } else {
            mIsCounting = false
            mCountDownRunnable?.let { mHandler.removeCallbacks(it) }
        }
    }

    private fun onSkipClick(view: View) {
        mIsCounting = false
        mRemainSeconds = 0
        mCountDownRunnable?.let { mHandler.removeCallbacks(it) }
        mListener?.onSkip()
    }

    fun startCountDown() {
        // Each tick re-posts itself one second later. Attached at 5, the label shows 4, 3, 2 and
        // 1, and the fifth tick shows 0 and fires onSkip.
        mCountDownRunnable = Runnable {
            if (mIsCounting) {
                mRemainSeconds--
                if (mRemainSeconds <= 0) {
                    mRemainSeconds = 0
                    tvSkip?.text = "跳过 $mRemainSeconds"
                    mIsCounting = false
                    mCountDownRunnable?.let { mHandler.removeCallbacks(it) }
                    mListener?.onSkip()
                } else {
                    tvSkip?.text = "跳过 $mRemainSeconds"
                    startCountDown()
                }
            }
        }
        mHandler.postDelayed(mCountDownRunnable!!, 1000)
    }
}
