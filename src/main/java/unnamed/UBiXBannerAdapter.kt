/*
 * Loads a banner through the SDK's UBiXBannerManager and places its view into the loader's
 * viewGroup on show. load casts the context to Activity, creates the manager, registers a
 * UbixBannerListener bound to this adapter and loadAd, and then starts loading. isReady asks the
 * manager whether the ad is still valid. Win notices, loss notices and release all act on the same
 * manager field, so calls made before load or after release do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdSize
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.banner.UBiXBannerManager
import com.ubix.ssp.open.manager.UBiXAdManager

class UBiXBannerAdapter(val loadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit) : BaseAdLoader() {
    private lateinit var mContext: Activity
    private var mUBiXBannerManagerAd: UBiXBannerManager? = null
    internal val bannerManager: UBiXBannerManager? get() = mUBiXBannerManagerAd
    var simpleName = "loadBanner___UBiX"
    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mUBiXBannerManagerAd?.isValid}", loadAd)
        return mUBiXBannerManagerAd?.isValid == true && mUBiXBannerManagerAd != null
    }

    override fun show() {
        if (viewGroup != null) {
            // Existing children are removed first so that the container holds only this banner.
            viewGroup?.removeAllViews()
            viewGroup?.addView(mUBiXBannerManagerAd?.bannerView)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        mContext = context as Activity
        this.loadAd = loadAd
        mUBiXBannerManagerAd = UBiXAdManager.createBannerAd()
        // The width comes from loadAd.width, or 0 when it is absent, while the height wraps its
        // content.
        mUBiXBannerManagerAd?.loadBannerAd(
            mContext,
            loadAd.codeId,
            AdSize(loadAd.width ?: 0, ViewGroup.LayoutParams.WRAP_CONTENT),
            UbixBannerListener(this, loadAd)
        )
        mUBiXBannerManagerAd?.loadAd()
    }

    override fun reportLoss(data: BinddingData) {
        val ciBidUbiXAdLossInfo = UBiXAdLossInfo()
        ciBidUbiXAdLossInfo.lossReason = "103"
        ciBidUbiXAdLossInfo.winPrice = getBidPrice(data).toLong()
        // The winning bidder's source code is mapped to a platform label for the loss notice. When
        // mAdLoad or adSource is null, sourceFlag is null and the label falls to other, as it does
        // for any unlisted code.
        val adSource = data.mAdLoad?.adSource
        val sourceFlag = adSource?.code
        when (sourceFlag) {
            SdkEnum.TYPE_CSJ.code -> {
                ciBidUbiXAdLossInfo.winPlatform = "chuanshanjia"
            }
            SdkEnum.TYPE_CSJ_GroMore.code -> {
                ciBidUbiXAdLossInfo.winPlatform = "gromore"
            }
            SdkEnum.TYPE_GDT.code -> {
                ciBidUbiXAdLossInfo.winPlatform = "youlianghui"
            }
            SdkEnum.TYPE_BD.code -> {
                ciBidUbiXAdLossInfo.winPlatform = "baiqingteng"
            }
            SdkEnum.TYPE_KS.code -> {
                ciBidUbiXAdLossInfo.winPlatform = "kuaishou"
            }
            SdkEnum.TYPE_TianXuanDK.code -> {
                ciBidUbiXAdLossInfo.winPlatform = "UBiX"
            }
            else -> {
                ciBidUbiXAdLossInfo.winPlatform = "other"
            }
        }
        mUBiXBannerManagerAd?.lossNotice(ciBidUbiXAdLossInfo)
    }

    override fun reportWin(data: BinddingData, secBidPrice: BinddingData) {
        // Only the second price is reported on a win; data is not used here.
        mUBiXBannerManagerAd?.winNotice(getBidPrice(secBidPrice))
    }

    override fun release() {
        mUBiXBannerManagerAd?.destroy()
        mUBiXBannerManagerAd = null
    }
}
