/*
 * Loads template feed ads through BaiduNativeManager and reports bidding results for them.
 * loadFeedAd stores the request and starts the load with a BaiduFeedLoadListener bound to this
 * holder, so results arrive asynchronously. onAdListReceived settles the outcome from
 * nativeAdViews and answers through the constructor's callback. reportWin and reportLoss send a
 * price map to every ExpressResponse in adNativeList, so they act only while that list holds
 * responses, and release ends that.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ExpressFeedAdHolder(private var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit): BaseAdLoader() {
    private var mContext: Activity? = null
    var simpleName = "loadFeedAd___Bd"
    val adNativeList = mutableListOf<ExpressResponse>()
    private var mBaiduNativeManager: BaiduNativeManager? = null
    /**
     * The context must be an Activity, or the cast throws before any request is made. A missing
     * width or height is sent as 0.
     */
    fun loadFeedAd(context: Context, loadAd: LoadAd){
        this.loadAd = loadAd
        mContext = context as Activity
        mBaiduNativeManager = BaiduNativeManager(mContext, loadAd.codeId)
        val requestParameters: RequestParameters = RequestParameters.Builder()
            .setWidth(loadAd.width?.toInt() ?: 0).setHeight(loadAd.height?.toInt() ?: 0)
            .build()
        mBaiduNativeManager?.loadExpressAd(requestParameters,
            BaiduFeedLoadListener(this,loadAd)
        )
    }

    /**
     * A price at or below zero is sent as 1, so 0 sends 1 and 350 sends 350. adn comes from the ad
     * source code of data, with unknown sources giving 10, using the same table as reportWin.
     */
    override fun reportLoss(data: BinddingData) {
        val map: LinkedHashMap<String, Any> = LinkedHashMap()
        map["ecpm"] = if (getBidPrice(data) <= 0) 1 else getBidPrice(data)
        val code = data?.mAdLoad?.adSource?.code
        if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code){
            map["adn"] = 1
        }else if (code == SdkEnum.TYPE_GDT.code){
            map["adn"] = 2
        }else if (code == SdkEnum.TYPE_KS.code){
            map["adn"] = 3
        }else if (code == SdkEnum.TYPE_SigMob.code){
            map["adn"] = 4
        }else if (code == SdkEnum.TYPE_TopOnSDK.code){
            map["adn"] = 5
        }else if (code == SdkEnum.TYPE_BD.code){
            map["adn"] = 9
        }else{
            map["adn"] = 10
        }
        map["ad_t"] = 7
        map["ad_time"] = System.currentTimeMillis() / 1000
        map["bid_t"] = 3
        map["reason"] = "203"
        map["is_s"] = 2
        map["is_c"] = 2
        val lossListener = BiddingListenerStub(this)
        // Nothing is reported when adNativeList is empty. Every response gets the same map and one
        // shared BiddingLossListener.
        adNativeList.forEach {
            it.biddingFail(map, lossListener)
        }

    }

    /**
     * Price and adn are both read from bindingData, and a non-positive price is sent as 1.
     */
    override fun reportWin(data: BinddingData, bindingData: BinddingData) {
        val map: LinkedHashMap<String, Any> = LinkedHashMap()
        map["ecpm"] = if (getBidPrice(bindingData) > 0) getBidPrice(bindingData) else 1
        val code = bindingData?.mAdLoad?.adSource?.code
        if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code){
            map["adn"] = 1
        }else if (code == SdkEnum.TYPE_GDT.code){
            map["adn"] = 2
        }else if (code == SdkEnum.TYPE_KS.code){
            map["adn"] = 3
        }else if (code == SdkEnum.TYPE_SigMob.code){
            map["adn"] = 4
        }else if (code == SdkEnum.TYPE_TopOnSDK.code){
            map["adn"] = 5
        }else if (code == SdkEnum.TYPE_BD.code){
            map["adn"] = 9
        }else{
            map["adn"] = 10
        }
        map["ad_t"] = 1
        map["ad_time"] = System.currentTimeMillis() / 1000
        map["bid_t"] = 3
        val winListener = BiddingListenerStubB(this)
        adNativeList.forEach {
            it.biddingSuccess(map, winListener) //竞胜
        }
    }


    override fun show() {

    }

    /**
     * Responses are destroyed before the list is cleared, so later bidding reports send nothing.
     */
    override fun release() {
        adNativeList.forEach {
            it.destroy()
        }
        adNativeList.clear()
    }

    override fun isReady(): Boolean {
        return true
    }

    companion object{
        /**
         * Once every received ad has produced a view, drops the ones without content
         * and reports the load result.
         */
        fun onAdListReceived(holder:ExpressFeedAdHolder,list: MutableList<*>?){
            // A null list or a count mismatch returns without a callback, so nothing happens until
            // there is one view per received ad. For example, 3 ads wait until nativeAdViews holds
            // 3 entries.
            if (list != null){
                if (holder.nativeAdViews.size == list.size){
                    // Entries with a null view are dropped. For example, 3 entries with one null
                    // view leave 2, which is reported as a success.
                    holder.nativeAdViews.removeAll { it.view == null }
                    // adError is set from ErrorCodeEnum code 30004 before the failure callback
                    // fires, so the callback can read it.
                    if (holder.nativeAdViews.isNullOrEmpty()){
                        ErrorCodeEnum.get(30004).apply {
                            holder.adError = AdError(
                                this?.code.toString(),
                                "onNativeAdReceived___${this?.content}"
                            )
                        }
                        AdLogger.logBidding("${holder.simpleName}___onNativeAdReceived__暂无广告填充",holder.loadAd)
                        holder.getLoadCallBack()?.invoke(Pair.create( false , holder))
                    }else{
                        holder.getLoadCallBack()?.invoke(Pair.create( true,holder))
                    }
                }
            }
        }

    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? {
        return mLoadCallBack
    }
}
