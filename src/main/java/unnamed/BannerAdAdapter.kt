/*
 * Wraps a UnifiedBannerView as a BaseAdLoader. loadAd must run first, with an Activity context, to
 * create the view and start loading, and GdtBannerAdListener receives the load results. show then
 * attaches the view to viewGroup at full screen width. isReady checks that the view is still
 * valid, reportWin and reportLoss send bidding results to the view, and release destroys it so
 * later calls do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Pair
import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerView
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdAdapter(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>)-> Unit) : BaseAdLoader() {

    internal var mUnifiedBannerAd: UnifiedBannerView? = null

    private var mContext: Activity? = null

    internal var simpleName = "loadBanner___GDT"

    /**
     * Read by reportLoss to choose lossReason; null counts the same as false.
     */
    internal var isLoadSuccess: Boolean? = false

    override fun isReady(): Boolean {
        AdLogger.logBidding(simpleName+"___isReady="+mUnifiedBannerAd?.isValid,loadAd)
        return mUnifiedBannerAd!=null &&mUnifiedBannerAd?.isValid==true&& mUnifiedBannerAd!=null
    }

    override fun show() {
        mUnifiedBannerAd?.let { bannerView ->
            viewGroup?.let { group ->
                val size = Point()
                // The Point is filled from the Activity's display; if mContext is null it stays
                // 0,0 and the banner gets zero width and height.
                mContext?.windowManager?.defaultDisplay?.getSize(size)
                val width = size.x
                // Banner height is the screen width divided by 6.4
                val layoutParams =
                    FrameLayout.LayoutParams(width, Math.round(width.div(6.4f)))
                // For example, a 1080 px wide screen gives round(168.75) = 169 px of height.
                group.addView(bannerView, layoutParams)
            }
        }
    }

    override fun reportLoss(binddingData: BinddingData) {
        val lossParams = HashMap<String, Any>()
        lossParams["winPrice"] = getBidPrice(binddingData)
        if (isLoadSuccess!=null&&isLoadSuccess==true){
            lossParams["lossReason"] = 1
        }else{
            lossParams["lossReason"] = 2
        }
        // adnId depends on the winning bid's source: 2 for a TYPE_GDT win with bindingType 1, 1
        // for any other TYPE_GDT win, and 4 for every other source.
        if (binddingData.mAdLoad?.adSource?.code==SdkEnum.TYPE_GDT.code){
            if (binddingData.mAdLoad!=null&&binddingData.mAdLoad?.bindingType==1){
                lossParams["adnId"] = 2
            }else{
                lossParams["adnId"] = 1
            }
        }else{
            lossParams["adnId"] = 4
        }
        mUnifiedBannerAd?.sendLossNotification(lossParams)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // Throws ClassCastException if context is not an Activity; the Activity is kept so show
        // can measure the screen width.
        mContext = context as Activity
        AdLogger.logBidding(simpleName+"___开始加载GDTBanner",loadAd)
        mUnifiedBannerAd = UnifiedBannerView(mContext, loadAd.codeId, GdtBannerAdListener(this,loadAd))
        mUnifiedBannerAd?.loadAD()
    }

    override fun reportWin(mBinddingData: BinddingData, binddingData: BinddingData) {
        val winParams = HashMap<String, Any>()
        // The two bids are passed to BiddingPriceHelper with the keys expectCostPrice and
        // highestLossPrice, and the filled map then goes to sendWinNotification.
        BiddingPriceHelper.putBiddingResults(mBinddingData, winParams, "expectCostPrice", binddingData, "highestLossPrice")
        mUnifiedBannerAd?.sendWinNotification(winParams)
    }

    override fun release() {
        mUnifiedBannerAd?.destroy()
        // Clearing the field makes isReady false and turns later show and report calls into
        // no-ops.
        mUnifiedBannerAd = null
    }

}
