/*
 * Loads a banner through the TapAd SDK: a TapAdNative is created for the context and a
 * BannerLoadListener holding this holder receives the result. show places the bannerView of
 * mTapBannerAd into the inherited viewGroup, isReady checks its validity and release disposes of
 * it. Bidding results are not forwarded to this SDK.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapBannerAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdHolder2(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    var simpleName: String? = "loadBanner___TapTap"


    private var mTapAdNative: TapAdNative? = null
    var mTapBannerAd: TapBannerAd? = null

    private var mContext: Context? = null

    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        mTapAdNative = TapAdManager.get().createAdNative(context)

        val adRequest: AdRequest =
            AdRequest.Builder().withSpaceId((loadAd.codeId ?: "0").toLong()).build()
        mTapAdNative?.loadBannerAd(adRequest, BannerLoadListener(this, loadAd))
    }

    override fun show() {
        viewGroup?.let {
            // Existing children are removed first, so the banner replaces whatever the container
            // held.
            it.removeAllViews()
            it.addView(mTapBannerAd?.bannerView)
        }
    }


    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=" + mTapBannerAd?.isValid(), loadAd)
        // Returns false when there is no banner or it is no longer valid.
        return if (mTapBannerAd == null || !mTapBannerAd!!.isValid || mTapBannerAd == null) false else true
    }


    override fun reportLoss(data: BinddingData) {
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
    }


    override fun release() {
        // Only the banner is disposed of; mTapAdNative is left in place.
        mTapBannerAd?.dispose()
        mTapBannerAd = null
    }

    companion object {
        fun getBannerAd(holder: BannerAdHolder2) = holder.mTapBannerAd

        fun setBannerAd(holder: BannerAdHolder2, ad: TapBannerAd?) { holder.mTapBannerAd = ad }

        fun getSimpleName(holder: BannerAdHolder2) = holder.simpleName

        @JvmStatic
        fun getTag(holder: BannerAdHolder2) = holder.simpleName
    }
}
