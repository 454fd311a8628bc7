/*
 * Gathers screen-size helpers and debug logging gated by DebugConfig. Each log line is prefixed
 * with the process id and wrapped in triple underscores. Debug and bidding logs use TAG, while
 * warnings use TAG_CSJ_VIDEO.
 */
package unnamed

import android.content.Context
import android.os.Process
import android.util.Log
import com.teltalor.sdk.loadAd.model.LoadAd

object AdLogger {
    private const val TAG = "Tosin_Ad"
    private const val TAG_CSJ_VIDEO = "Tosin_CSJ_Vido"
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (dp * scale + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    // 获取屏幕宽度（像素单位，px）
    fun getScreenWidthPx(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * 获取屏幕宽度（DP单位）
     */
    fun getScreenWidthDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        // A density of zero or less counts as 1 to avoid dividing by it; the added 0.5 stays in
        // the Float, so 1080px at density 3 gives 360.5.
        return metrics.widthPixels / (if (metrics.density <= 0f) 1f else metrics.density) + 0.5f
    }

    // 获取屏幕高度（DP单位）
    fun getScreenHeightDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.heightPixels / (if (metrics.density <= 0f) 1f else metrics.density) + 0.5f
    }
    fun logAd(message: String, ad: LoadAd?) = log(message, ad)

    @JvmStatic
    @JvmOverloads
    fun log(message: String, ad: LoadAd? = null) {
        if (DebugConfig.isDebug())
            Log.d(TAG, "___${Process.myPid()}___${message}___codeId=${ad?.codeId}")
    }

    fun logWithTag(message: String, ad: LoadAd?) = log(message, ad)

    fun logDebug(message: String) {
        if (DebugConfig.isDebug())
            Log.d(TAG, "___${Process.myPid()}___${message}___")
    }

    fun logError(message: String) {
        // Error logs are gated by isShowData, not isDebug.
        if (DebugConfig.isShowData()) Log.e(TAG, "___${Process.myPid()}___${message}___")
    }

    fun logWarn(message: String) {
        if (DebugConfig.isDebug()) Log.w(
            TAG_CSJ_VIDEO,
            "___${Process.myPid()}___${message}___"
        )
    }

    /**
     * 竞价日志，一般会监听竞价成功和竞价失败回调
     */
    fun logBidding(message: String, ad: LoadAd?) {
        if (DebugConfig.isDebug())
            // bindingType and codeId print as null when ad is null.
            Log.w(
                TAG,
                "___${Process.myPid()}___${message}___biddingType=${ad?.bindingType},codeId=${ad?.codeId}"
            )
    }
}
