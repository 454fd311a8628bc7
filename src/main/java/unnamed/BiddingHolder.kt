/*
 * Loads a Baidu native feed ad for bidding and renders it as a splash, interaction or banner ad
 * through a NativeAdRenderer3. load() creates a BaiduNativeManager and hands the result to a
 * BaiduNativeAdListener. That listener fills in the response, renderer and custom views through
 * the companion setters. show() then picks the view that matches loadData's targetPositionType.
 * reportWin and reportLoss send Baidu's bidding parameter maps to the held NativeResponse.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

internal class BiddingHolder(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    internal var simpleName = "loadFeedAd___CustomAd___Bd"


    private var mAdManager: BaiduNativeManager? =null
    internal var customSplashView: View? =null
    internal var customInteractionView: View? =null
    internal var customBannerView: View? = null

    internal var mNativeResponse: NativeResponse? = null
    internal var mLoadBdCustomAdView: NativeAdRenderer3? = null
    private var mContext: Context? = null

    /**
     * This is true only when a response exists and Baidu reports it ready for the stored context.
     */
    override fun isReady(): Boolean = mNativeResponse?.isReady(mContext) == true

    override fun show() {
        // Nothing is shown unless an activity is available.
        getShowActivity()?.let {
            // The position type picks the view to use. For example, a splash type passes
            // customSplashView, and an unmatched type passes null together with viewGroup.
            mLoadBdCustomAdView?.showAd(
                it,
                loadAd?.targetPositionType?:0,
                if (loadAd?.targetPositionType == PostionEnum.TYPE_splash.code)
                    customSplashView
                else if (loadAd?.targetPositionType == PostionEnum.TYPE_interaction.code)
                    customInteractionView
                else if (loadAd?.targetPositionType == PostionEnum.TYPE_banner.code)
                    customBannerView
                else
                    null, viewGroup
            )
        }
    }

    override fun reportLoss(biggest: BinddingData) {
        val params = linkedMapOf<String, Any>()
        // Prices of zero or below are raised to 1, so a bid price of -5 is sent as 1, while 300
        // stays 300.
        params["ecpm"] = if(getBidPrice(biggest) <= 0) 1 else getBidPrice(biggest)

        // The adn code names the winning network. CSJ and GroMore share code 1, and any unknown or
        // null source gets code 10.
        when(biggest.mAdLoad?.adSource?.code){
            SdkEnum.TYPE_CSJ.code,SdkEnum.TYPE_CSJ_GroMore.code-> {
                params["adn"] = 1
            } SdkEnum.TYPE_GDT.code-> params["adn"] = 2
            SdkEnum.TYPE_KS.code-> params["adn"] = 3
            SdkEnum.TYPE_SigMob.code-> params["adn"] = 4
            SdkEnum.TYPE_TopOnSDK.code-> params["adn"] = 5
            SdkEnum.TYPE_BD.code-> params["adn"] = 9
            else -> params["adn"] = 10
        }
        // The loss report uses ad_t 7, whereas the win report uses 1.
        params["ad_t"] = 7
        // The time is sent in seconds, not milliseconds.
        params["ad_time"] = System.currentTimeMillis()/1000
        params["bid_t"] = 3
        params["reason"] = "203"
        params["is_s"] = 2
        params["is_c"] = 2

        // BaiduBiddingListener receives Baidu's answer to the failure report.
        mNativeResponse?.biddingFail(params,BaiduBiddingListener(this))

    }

    override fun release() {
        // release() clears the response and custom views but leaves mAdManager and the renderer in
        // place. isReady() becomes false afterwards.
        mNativeResponse = null
        customInteractionView = null
        customSplashView = null
        customBannerView = null
    }
    fun load(context: Context, loadAd: LoadAd){

        mContext = context
        this.loadAd = loadAd
        // When codeId is null, an empty string is passed to the manager.
        mAdManager = BaiduNativeManager(context, loadAd.codeId?:"", true,5000)
        mAdManager?.loadFeedAd(null, BaiduNativeAdListener(this, loadAd, context))

    }

    /**
     * The win report describes the runner-up, using its price and network. The loss report
     * describes the winner instead.
     */
    override fun reportWin(biggest: BinddingData, second: BinddingData) {
        val params = linkedMapOf<String, Any>()
        // The same floor of 1 applies to the second-highest bid.
        params["ecpm"] = if(getBidPrice(second) <= 0) 1 else getBidPrice(second)

        when(second.mAdLoad?.adSource?.code){
            SdkEnum.TYPE_CSJ.code,SdkEnum.TYPE_CSJ_GroMore.code-> {
                params["adn"] = 1
            } SdkEnum.TYPE_GDT.code-> params["adn"] = 2
            SdkEnum.TYPE_KS.code-> params["adn"] = 3
            SdkEnum.TYPE_SigMob.code-> params["adn"] = 4
            SdkEnum.TYPE_TopOnSDK.code-> params["adn"] = 5
            SdkEnum.TYPE_BD.code-> params["adn"] = 9
            else -> params["adn"] = 10
        }
        params["ad_t"] = 1
        params["ad_time"] = System.currentTimeMillis()/1000
        params["bid_t"] = 3

        mNativeResponse?.biddingSuccess(params,BaiduBiddingResultListener(this))

    }
    val loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? get() = mLoadCallBack

    /**
     * These static accessors let the listener and renderer classes read and set the private
     * fields.
     */
    companion object {
        @JvmStatic
        fun getLoadBdCustomAdView(holder: BiddingHolder): NativeAdRenderer3? = holder.mLoadBdCustomAdView

        @JvmStatic
        fun getNativeResponse(holder: BiddingHolder): NativeResponse? = holder.mNativeResponse

        @JvmStatic
        fun getSimpleName(holder: BiddingHolder): String = holder.simpleName

        @JvmStatic
        fun setCustomBannerView(holder: BiddingHolder, view: View?) {
            holder.customBannerView = view
        }

        @JvmStatic
        fun setCustomInteractionView(holder: BiddingHolder, view: View?) {
            holder.customInteractionView = view
        }

        @JvmStatic
        fun setCustomSplashView(holder: BiddingHolder, view: AdContainerView?) {
            holder.customSplashView = view
        }

        @JvmStatic
        fun setLoadBdCustomAdView(holder: BiddingHolder, renderer: NativeAdRenderer3?) {
            holder.mLoadBdCustomAdView = renderer
        }

        @JvmStatic
        fun setNativeResponse(holder: BiddingHolder, response: NativeResponse?) {
            holder.mNativeResponse = response
        }
    }

}
