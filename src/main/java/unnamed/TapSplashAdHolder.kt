/*
 * Loads a full-screen splash ad and shows it in viewGroup once it is ready; win and loss reports
 * do nothing. loadSplashAd must run first, so that isReady and show have an ad to work with.
 * release disposes the ad and clears the reference.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * taptap 开屏广告
 */
class TapSplashAdHolder(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var simpleName = "loadSplash___TapTap"
    private var mTapAdNative: TapAdNative? = null
    var splashAd: TapSplashAd? = null
    private var mContext: Context? = null

    fun loadSplashAd(context: Context, loadAd: LoadAd) {
        mContext = context;
        this.loadAd = loadAd; //保存竞价参数
        // 2. 创建 TapAdNative
        mTapAdNative = TapAdManager.get().createAdNative(context);
        // 3. 构建 AdRequest
        val adRequest = AdRequest.Builder()
            .withSpaceId(loadAd.codeId?.toLong() ?: 0)
            .withExpressViewAcceptedSize(
                AdLogger.getScreenWidthPx(context),
                context.resources.displayMetrics.heightPixels
            )
            .build();
        mTapAdNative?.loadSplashAd(adRequest, TapSplashListener2(this, loadAd))
    }

    //判断当前广告是否有效
    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${splashAd?.isValid}", loadAd)
        // Ready only when an ad exists and the SDK reports it valid.
        return splashAd != null && splashAd!!.isValid && splashAd != null
    }

    override fun show() {
        // Nothing is shown while viewGroup is unset.
        viewGroup?.let {
            splashAd?.show(it)
        }
    }

    override fun reportWin(data: BinddingData, nextData: BinddingData) {
    }

    override fun reportLoss(data: BinddingData) {

    }

    override fun release() {
        // Disposes the ad before dropping the reference, so a later show or isReady finds nothing.
        splashAd?.dispose()
        splashAd = null
    }


}
