/*
 * Requests native feed ads from the ad SDK's native manager and reports the result to the callback
 * passed in. loadAd records the request and starts loading, and NativeAdLoadListener2 takes the
 * responses. onAdsReceived then judges the collected nativeAdViews and invokes the callback with
 * true or false, paired with this holder. reportWin and reportLoss forward bid outcomes to each ad
 * in adList.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.NativeAd
import com.jalnotra.open.NativeManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class JalnotraFeedAdHolder(private val mLoadCallBack: Function1<Pair<Boolean, BaseAdLoader>, Unit>) :
    BaseAdLoader() {
    private var mNativeManagerAd: NativeManager? = null
    private var mContext: Context? = null
    internal var simpleName = "loadFeed___" + "AdView"
    internal val adList: MutableList<NativeAd> = ArrayList()

    override fun show() {

    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Every ad in adList is told the second bid's price from secAdData, not the winning bid's
     * price.
     */
    override fun reportWin(highAdData: BinddingData, secAdData: BinddingData) {
        val winPrice = getBidPrice(secAdData)
        for (ad in adList) {
            ad?.notifyWinPrice(winPrice.toLong())
        }
    }

    override fun release() {
        mNativeManagerAd = null
    }

    /**
     * Tags the winning source for the loss notice. TYPE_CSJ and TYPE_CSJ_GroMore give "csj",
     * TYPE_SigMob shares "ks" with TYPE_KS, and a null or unlisted source gives "other".
     */
    override fun reportLoss(data: BinddingData) {
        val type = data.mAdLoad?.adSource?.code
        var agtype = ""
        when (type) {
            SdkEnum.TYPE_CSJ.code,
            SdkEnum.TYPE_CSJ_GroMore.code -> agtype = "csj"
            SdkEnum.TYPE_GDT.code -> agtype = "gdt"
            SdkEnum.TYPE_KS.code,
            SdkEnum.TYPE_SigMob.code -> agtype = "ks"
            SdkEnum.TYPE_BD.code -> agtype = "bd"
            else -> agtype = "other"
        }
        val adLossInfo = AdLossInfo(getBidPrice(data).toLong(), "1007", agtype)
        for (ad in adList) {
            ad?.notifyLossReason(adLossInfo)
        }
    }

    fun getLoadCallBack(): Function1<Pair<Boolean, BaseAdLoader>, Unit> {
        return mLoadCallBack
    }

    /**
     * setLoadAd runs first so that later logging and error reports read this request. A missing
     * width defaults to 370, and a missing loadCount defaults to 1.
     */
    fun loadAd(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.loadAd = loadAd

        mNativeManagerAd = AdManager.createNativeAd()
        mNativeManagerAd?.loadNativeAd(mContext, loadAd.appId, loadAd.codeId)
        mNativeManagerAd?.setNativeListener(NativeAdLoadListener2(this, loadAd))
        mNativeManagerAd?.setAdSize(loadAd.width ?: 370, 0)
        mNativeManagerAd?.requestAd(loadAd.loadCount ?: 1)
    }

     /**
      * A null list returns without any callback. Views are counted before blank ones are removed.
      * With 3 ads and 3 views of which one has a null view, 2 remain and the callback gets true.
      * If all 3 are null, error 30004 is set and the callback gets false. Unequal counts give no
      * callback.
      */
     fun onAdsReceived(list: ArrayList<*>?) {
        if (list == null) {
            return
        }
        // 视图数量与返回的广告数一致时才回调
        if (nativeAdViews.size == list.size) {
            nativeAdViews.removeAll { it.view == null }
            if (nativeAdViews.isNotEmpty()) {
                mLoadCallBack.invoke(Pair.create(true, this))
            } else {
                val message = buildString {
                    append(simpleName)
                    append("___onNativeAdReceived")
                    append("__暂无广告填充")
                }
                adError = (AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                ))
                AdLogger.logBidding(message, loadAd)//广告加载失败
                mLoadCallBack.invoke(Pair.create(false, this))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getSimpleName(holder: JalnotraFeedAdHolder): String = holder.simpleName
    }
}
