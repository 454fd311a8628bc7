/*
 * Loads UBiX native express feed ads for one request and reports the outcome through the callback
 * given at construction. load starts the SDK request with a listener built from this ad and the
 * request. onNativeAdReceived decides success or no-fill once the view count matches what arrived.
 * The bidding hooks send win or loss notices to every ad in adNativeList. destroy releases those
 * ads and drops the manager, so later notices reach nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdSize
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.nativee.express.NativeExpressAd
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager

/**
 * UBiX - feed
 */
class NativeFeedAd(
    private val mLoadCallBack: (Pair<Boolean, AdBase>) -> Unit
) :
    AdBase() {
    private var mNativeExpressAd: UBiXNativeExpressManager? = null

    private val simpleName: String = "loadFeed___UBiX"
    private val adNativeList: MutableList<NativeExpressAd> = mutableListOf()
    private var mContext: Activity? = null

    override fun isReady(): Boolean = true
    override fun show() {
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        mContext = context as Activity
        bindLoadAd(loadAd)
        mNativeExpressAd = UBiXAdManager.createNativeExpressAd()
        // Both values are chosen by the sign of width: a negative width gives (-1, -2), otherwise
        // (width, height) with null read as 0. For example, width -1 and height 300 give (-1, -2);
        // width 320 and null height give (320, 0).
        val size = AdSize(
            if ((loadAd.width
                    ?: 0) < 0
            ) -1 else (loadAd.width ?: 0),
            if ((loadAd.width
                    ?: 0) < 0
            ) -2 else (loadAd.height ?: 0)
        )
        mNativeExpressAd?.loadNativeExpressAd(
            mContext,
            loadAd.codeId,
            size,
            NativeExpressListener(this, loadAd)
        )
        // The request is configured with context, code id, size and listener first, and only this
        // call starts it.
        mNativeExpressAd?.loadAd()
    }

    /**
     * Once every requested ad has arrived, drops the views that could not be rendered
     * and reports success, or a no-fill error when none is left.
     */
    fun onNativeAdReceived(list: List<*>?) {
        if (list == null) return
        // Nothing happens until the view list is as long as the received list; 2 views for 3 ads
        // waits. With 3 of 3, views whose view is null are dropped. If any remain, success is
        // reported; if all 3 were null, the 30004 no-fill error is reported.
        if (nativeAdViewList().size == list.size) {
            nativeAdViewList().removeAll { it.view == null }
            if (nativeAdViewList().isNotEmpty()) {
                mLoadCallBack.invoke(Pair.create(true, this))
            } else {
                reportError(
                    AdError(
                        ErrorCodeEnum.get(30004)?.code.toString(),
                        "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                    )
                )
                AdLogger.log("${simpleName}___onNativeAdReceived__暂无广告填充", currentLoadAd())
                mLoadCallBack.invoke(Pair.create(false, this))
            }
        }
    }

    override fun notifyWin(binddingData: BinddingData, binddingDataWin: BinddingData) {
        adNativeList.forEach {
            it.winNotice(bindingInfo(binddingDataWin))
        }
    }

    /**
     * Loss reason and win price are fixed. Only winPlatform varies, mapped from the ad source code
     * of the passed binding data, and null or unlisted codes give "other".
     */
    override fun notifyLoss(loseBinddingData: BinddingData) {
        val lossinfo= UBiXAdLossInfo()
        lossinfo.lossReason = "103"
        lossinfo.winPrice = 100L
        when(loseBinddingData.mAdLoad?.adSource?.code){
            SdkEnum.TYPE_CSJ.code ->lossinfo.winPlatform= "chuanshanjia"
            SdkEnum.TYPE_CSJ_GroMore.code -> lossinfo.winPlatform= "gromore"
            SdkEnum.TYPE_GDT.code -> lossinfo.winPlatform = "youlianghui"
            SdkEnum.TYPE_BD.code -> lossinfo.winPlatform = "baiqingteng"
            SdkEnum.TYPE_KS.code -> lossinfo.winPlatform = "kuaishou"
            SdkEnum.TYPE_TianXuanDK.code -> lossinfo.winPlatform = "UBiX"
            else -> lossinfo.winPlatform = "other"
        }
        adNativeList.forEach {
            it.lossNotice(lossinfo)
        }
    }

    /**
     * Every received ad is destroyed before the list is cleared.
     */
    override fun destroy() {
        adNativeList.forEach {
            it.destroy()
        }
        adNativeList.clear()
        mNativeExpressAd = null
    }

    /**
     * Returns the live list itself, so entries added through it take part in the win, loss and
     * destroy loops.
     */
    fun getAdNativeList(): MutableList<NativeExpressAd> {
        return adNativeList
    }

    fun getSimpleName(): String {
        return simpleName
    }

    fun getLoadCallBack(): (Pair<Boolean, AdBase>) -> Unit {
        return mLoadCallBack
    }


}
