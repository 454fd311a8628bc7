/*
 * Loads an SA banner ad through SAAdManager and places it in the base class's viewGroup when
 * shown. The loader method stores the Activity and LoadAd, creates the banner, attaches a
 * BannerAdListener2 that gets this holder and then loads it. show needs a loaded banner, a
 * viewGroup with layout params and the stored Activity to size the container. The bidding results
 * are passed to the banner as a won or lost flag with a Float price.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdBanner
import com.teltalor.zhongcheng.sa.api.SAAdManager

internal class SaBannerAdLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private val simpleName = "loadInterstitial___ZC"
    private var mBannerAd: SAAdBanner? = null
    private var mContext: Activity? = null

    override fun isReady(): Boolean {
        return mBannerAd != null
    }

    override fun show() {
        viewGroup?.let {
            val params = it.layoutParams
            // When the container has no layout params, nothing is added and the banner is not
            // shown.
            if (params == null) {

            } else {
                // The width is the display width and the height is that width divided by 6.4,
                // rounded; for example, 1080 gives 168.75, which rounds to 169.
                val size = Point()
                mContext?.windowManager?.defaultDisplay?.getSize(size)
                params.width = size.x
                //设置横幅广告高度为宽度的1/6.4
                params.height = Math.round(params.width / 6.4f)
                it.setLayoutParams(params)
                // Earlier children are removed so that the container holds only this banner.
                it.removeAllViews()
                it.addView(mBannerAd?.bannerAdView)
                //展示广告
                mBannerAd?.show()
            }
        }
    }

    /**
     * 加载banner
     */
    fun loadBanner(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException if the context is not an Activity.
        mContext = context as Activity
        this.loadAd = loadAd
        mBannerAd = SAAdManager.createBannerAd(context, null, loadAd.codeId)
        //设置监听
        mBannerAd?.setADListener(BannerAdListener2(this, loadAd))
        //加载广告
        mBannerAd?.load()

    }

    override fun reportLoss(data: BinddingData) {
        // The loss price comes from data, while the win price below comes from data1.
        mBannerAd?.doBiding(false, getBidPrice(data).toFloat())
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        mBannerAd?.doBiding(true, getBidPrice(data1).toFloat())
    }

    override fun release() {
        mBannerAd?.destroy()
        mBannerAd = null
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    companion object{
        fun getBannerAd(holder: SaBannerAdLoader): SAAdBanner? = holder.mBannerAd

        fun getSimpleName(holder: SaBannerAdLoader): String = holder.simpleName
    }
}
