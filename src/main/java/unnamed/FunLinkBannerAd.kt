/*
 * Loads a FunLink banner for a slot id, reports bidding outcomes back to the FLBanner, and places
 * the banner view into the loader's container when shown. load must run first because it creates
 * mFLBanner; release destroys it and drops the view, so isReady turns false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.fl.saas.adx.api.FLBanner
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import kotlin.Unit

/**
 * 横幅广告
 */
class FunLinkBannerAd(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    private lateinit var mContext: Activity
    private var mFLBanner: FLBanner? = null
    private var mBannerView: View? = null
    var bannerView: View?
        get() = mBannerView
        set(value) { mBannerView = value }
    val banner get() = mFLBanner

    fun getLoadCallBack() = mLoadCallBack

    var simpleName: String = "loadBanner___FunLink"


    /**
     * The context must be an Activity or the cast throws ClassCastException; banner events go to
     * FlBannerListener along with this loader and the slot data.
     */
    fun load(context: Context, data: LoadAd) {
        this.mContext = context as Activity
        setLoadAd(data)

        mFLBanner = FLBanner.Builder(mContext)
            .setKey(data.codeId) // 设置广告位id
            .setBannerListener(FlBannerListener(this, data)) // 设置广告监听
            .build()

        mFLBanner?.requestBanner()
    }


    override fun reportWin(target: BinddingData, valueData: BinddingData) {
        mFLBanner?.biddingResultUpload(
            true,
            getBidPrice(target),
            getBidPrice(valueData)
        )
    }

    override fun reportLoss(target: BinddingData) {
        // A loss sends the winner's price as the first price and 0 as the second.
        mFLBanner?.biddingResultUpload(false, getBidPrice(target), 0)
    }


    override fun isReady(): Boolean {
        return mBannerView != null
    }

    override fun show() {
        // With no container set, show does nothing.
        val adContainer = viewGroup ?: return

        // Clears the container so the banner replaces whatever was shown before.
        adContainer.removeAllViews()

        adContainer.addView(mBannerView)
    }

    override fun release() {

        mFLBanner?.destroy()
        mFLBanner = null
        mBannerView = null
    }
}
