/*
 * Loads GDT native express ads that are full width with automatic height, and reports bidding
 * results to every ad view it holds. loadAd stores the LoadAd and context, builds video options
 * from the muted flag, and starts loading with a GdtNativeAdListener bound to this loader and the
 * request. The constructor callback is exposed through getLoadCallBack. setupAdView attaches a
 * feedback listener and, for video ads, a media listener. destroy destroys the held views and
 * empties the list.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtDrawAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    /**
     * Receives a pair of the load result and this loader, and is read through getLoadCallBack.
     */
    private var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = null
    var simpleName = "loadDrawAd___GDT"

    init {
        this.mLoadCallBack = mLoadCallBack
    }

    internal val adNativeList: MutableList<NativeExpressADView?> = ArrayList<NativeExpressADView?>()
    private var mContext: Context? = null
    private var mNativeExpressAD: NativeExpressAD? = null

    //广告是否加载成功
    internal var isLoadSuccess = false

    override fun isReady(): Boolean {
        return true
    }

    override fun show() = Unit

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? {
        return mLoadCallBack
    }


    fun loadAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        mContext = context
        val adSize: ADSize
        // FULL_WIDTH and AUTO_HEIGHT let the ad take the container width and size its own height.
        adSize  = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)


        // getVideoMuted() == 1 mutes both autoplay and the detail page; any other value, including
        // null, leaves both with sound.
        val videoOption = VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) // 自动播放策略
                .setAutoPlayMuted(loadAd.getVideoMuted() == 1) // 自动播放时是否静音
                .setDetailPageMuted(loadAd.getVideoMuted() == 1)
                .build()
        mNativeExpressAD = NativeExpressAD(
            context, adSize, loadAd.getCodeId(),
            GdtNativeAdListener(this,loadAd)
        ) // 这里需要传入代码位id
        if (null != mNativeExpressAD) {
            mNativeExpressAD!!.setVideoOption(videoOption)
        }
        //NativeExpressAD.NativeExpressADListener 这里设置监听器，监听广告状态
        if (null != mNativeExpressAD) {
            // Requests getLoadCount() ads, or 1 when that is null.
            mNativeExpressAD!!.loadAD(loadAd.getLoadCount() ?: 1)
        }
    }

    override fun reportLoss(data: BinddingData) {
        val shareMap = HashMap<String, Any>()
        //竞胜价格
        shareMap.put("winPrice", getBidPrice(data))
        // 竞败原因
        if (isLoadSuccess) {
            shareMap.put("lossReason", 1)
        } else {
            shareMap.put("lossReason", 2)
        }
        //adnId 广告源方的 ID
        if (data!!.getMAdLoad()?.getAdSource()?.getCode() == SdkEnum.TYPE_GDT.getCode()) {
            if (data.getMAdLoad() != null && data.getMAdLoad()?.getBindingType() == 1) {
                shareMap.put("adnId", 2)
            } else {
                shareMap.put("adnId", 1)
            }
        } else {
            shareMap.put("adnId", 4)
        }
        // The same map is sent to every held ad view.
        for (nativeADDataRef in adNativeList) {
            nativeADDataRef!!.sendLossNotification(shareMap)
        }
    }

    override fun reportWin(expectLoad: BinddingData, lossPrice: BinddingData) {
        //同步竞价价格信息
        val shareMap = HashMap<String, Any>()
        // Passes both bids and the two key names to BiddingPriceHelper, which fills shareMap.
        BiddingPriceHelper.putBiddingResults(
            expectLoad,
            shareMap,
            "expectCostPrice",
            lossPrice,
            "highestLossPrice"
        )
        for (nativeADDataRef in adNativeList) {
            nativeADDataRef?.sendWinNotification(shareMap)
        }
    }

    /**
     * 设置广告展示时的监听事件
     *
     * @param nativeAdView
     */
    fun setupAdView(nativeAdView: NativeExpressADView) {
        nativeAdView.setNegativeFeedbackListener(QqFeedbackListener(this))
        // Pattern type 2 also gets a video media listener; other types get only the feedback
        // listener.
        if (nativeAdView.getBoundData()?.getAdPatternType() == 2) {
            AdLog.log(simpleName + "___设置视频播放监听", loadAd)
            nativeAdView.setMediaListener(NativeExpressVideoListener(this))
        }
    }


    override fun release() {
        for (nativeADDataRef in adNativeList) {
            // Null entries fail the type check and are skipped; the list is cleared afterwards
            // either way.
            if (nativeADDataRef is NativeExpressADView) {
                nativeADDataRef.destroy()
            }
        }
        adNativeList.clear()
    }


}
