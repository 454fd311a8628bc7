/*
 * Loads a TopOn native feed ad, renders it, and takes part in bidding. load starts the ATNative
 * request with a size taken from the LoadAd, and NativeAdLoadListener3 receives the result, so the
 * NativeAd reaches this holder through the companion setter. bindNativeAdView must run after that:
 * it attaches listeners, inflates the feed layout, renders the express or self-render form, and
 * publishes the view with its eCPM. reportWin and reportLoss send the bid outcome to the top ad's
 * ADX handler, and release destroys the ad and drops every view reference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.widget.TextView
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import java.util.HashMap

class NativeAdHolder2(
    private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit,
) : BaseAdLoader() {
    private var mContext: Activity? = null
    private var mATNative: ATNative? = null
    private var mNativeAd: NativeAd? = null
    private var mATNativeView: ATNativeView?= null
    private var mSelfRenderView: View? = null
    private var mNativePrepareInfo: ATNativePrepareInfo?=null
    private var simpleName = "loadFeed___TopOn"

    //bidding
    override fun reportWin(secondloadAd: BinddingData, firstBinddingData: BinddingData) {
        // checkAdStatus gives the current top ad; when there is none, or it has no ADX handler, no
        // win notice is sent.
        mATNative?.checkAdStatus()?.let { info ->
            info.getATTopAdInfo()?.let { topAdInfo ->
                val topOnWinRequestInfo = HashMap<String, Any>()
                //设置第二价格
                val bidPrice = getBidPrice(secondloadAd)
                val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                // The competing bid is divided by the SDK's USD-to-RMB rate, e.g. 700 at a rate of
                // 7.0 sends 100.0; a rate of 0 or less leaves the bid unconverted.
                val secondPrice = if (usdChangeToRmbRate > 0.0) bidPrice / usdChangeToRmbRate else bidPrice
                topOnWinRequestInfo["second_price"] = secondPrice
                val biddingAdsourceName =
                    secondloadAd.getMAdLoad()?.getAdSource()?.name ?: ""
                topOnWinRequestInfo["bidding_name"] = biddingAdsourceName
                topAdInfo.getAdxHandler()?.notifyWin(topOnWinRequestInfo)
            }
        }
    }

    override fun reportLoss(data: BinddingData) {
        mATNative?.checkAdStatus()?.let { info ->
            info.getATTopAdInfo()?.let { topAdInfo ->
                val topOnWinRequestInfo = HashMap<String, Any>()
                val bidPrice = getBidPrice(data)
                val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                // The other bid is converted as in reportWin and sent as the price this ad lost
                // to, with LOSS_TO_NORMAL as the reason.
                val loseLevelPrice = if (usdChangeToRmbRate > 0.0) bidPrice / usdChangeToRmbRate else bidPrice
                val biddingAdsourceName =
                    data.getMAdLoad()?.getAdSource()?.name ?: ""
                topOnWinRequestInfo["bidding_name"] = biddingAdsourceName
                topAdInfo.getAdxHandler()?.notifyLose(
                    IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                    loseLevelPrice,
                    topOnWinRequestInfo
                )
            }
        }
    }

    override fun release() {
        // The SDK ad is destroyed before the references are cleared, so the companion getters
        // return null afterwards.
        mNativeAd?.destory()
        mNativeAd = null
        mATNative = null
        mNativePrepareInfo = null
        mATNativeView = null
        mSelfRenderView = null
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? {
        return mLoadCallBack
    }

    fun load(
        ctx: Context,
        loadAd: LoadAd
    ) {
        // ctx must be an Activity, since the cast throws otherwise; the Activity is kept for
        // inflating the layout in bindNativeAdView.
        mContext = ctx as Activity
        setLoadAd(loadAd)
        mATNative = ATNative(ctx, loadAd.getCodeId(), NativeAdLoadListener3(this, loadAd))
        val localExtra: MutableMap<String, Any> = HashMap()
        // Width falls back to the screen width in pixels, and height is three quarters of the same
        // width using integer division, e.g. 1080 gives 810.
        localExtra["key_width"] = loadAd.getWidth()?.toInt() ?: AdLogger.getScreenWidthPx(ctx)
        localExtra["key_height"] = (loadAd.getWidth()?.toInt() ?: AdLogger.getScreenWidthPx(ctx)) * 3 / 4
        mATNative?.setLocalExtra(localExtra)
        mATNative?.makeAdRequest()
    }

    /**
     * 绑定监听并渲染原生广告视图
     */
    fun bindNativeAdView() {
        // Expects mNativeAd to be set by the load listener first; when it is null, every ad call
        // here is skipped and the inflated view is published unrendered.
        mNativeAd?.setAdRevenueListener(AdRevenueListener(this))
        mNativeAd?.setNativeEventListener(NativeAdEventListener(this))
        mNativeAd?.setDislikeCallbackListener(NativeAdDislikeListener(this))
        val nativeLayout = View.inflate(mContext, R.layout.layout_topon_feed_native, null)
        mATNativeView = nativeLayout.findViewById(R.id.native_ad_view)
        mSelfRenderView = nativeLayout.findViewById(R.id.native_selfrender_view)
        //初始化自渲染所需参数
        try {
            mNativePrepareInfo = ATNativePrepareExInfo()
            // Express ads render into the container alone; self-render ads first fill
            // mNativePrepareInfo from the ad material, then render with the self-render view.
            if (mNativeAd?.isNativeExpress() == true) {
                mNativeAd?.renderAdContainer(mATNativeView, null)
            } else {
                if (mContext != null) {
                    DensityUtils.prepareSelfRender(
                        mContext!!,
                        mNativeAd?.getAdMaterial(),
                        mSelfRenderView,
                        mNativePrepareInfo
                    )
                }
                mNativeAd?.renderAdContainer(mATNativeView, mSelfRenderView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //非模板渲染下载类广告下载状态回调接口
        if (mNativeAd?.isNativeExpress() != true
            && mNativeAd?.getAdMaterial()?.nativeAdInteractionType == 1
            && mNativePrepareInfo?.getCtaView()
            is TextView
        ) {
            val downloadBtn = mNativePrepareInfo?.getCtaView() as TextView
            mNativeAd?.setAdDownloadListener(AppDownloadCtaListener(this, kotlin.jvm.internal.Ref.ObjectRef<TextView>().also { it.element = downloadBtn }))
        }
        mNativeAd?.prepare(mATNativeView, mNativePrepareInfo)

        mATNativeView?.visibility = View.VISIBLE
        feedListener?.onADShow(mATNativeView)

        // Adds the ad's eCPM in RMB cents to the stored eCPM; when the ad info is missing, 0 is
        // added.
        setEcpm(this.getEcpm() + (mNativeAd?.getAdInfo()?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0))

        // The list is cleared first so it holds only this view with its own eCPM.
        getNativeAdViews().clear()
        getNativeAdViews().add(
            NativeAdView(
                mATNativeView, mNativeAd?.getAdInfo()?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0,
            ))
    }

    override fun show() {

    }

    /**
     * Readiness is always true and show does nothing; display happens through bindNativeAdView and
     * the published view.
     */
    override fun isReady(): Boolean {
        return true
    }
    val context: Activity? get() = mContext

    companion object{
        @JvmStatic
        fun getTag(holder: NativeAdHolder2): String = holder.simpleName
        @JvmStatic
        fun getContainer(holder: NativeAdHolder2): android.view.ViewGroup? = holder.getContainer()
        fun bindNativeAdView(holder: NativeAdHolder2) = holder.bindNativeAdView()
        fun getATNativeView(holder:NativeAdHolder2):ATNativeView?{
            return holder.mATNativeView
        }
        fun getATNative(holder:NativeAdHolder2):ATNative?{
            return holder.mATNative
        }

        @JvmStatic
        fun getNativeAd(holder:NativeAdHolder2):NativeAd?{
            return holder.mNativeAd
        }
        fun setNativeAd(holder:NativeAdHolder2,ad:NativeAd?){
            holder.mNativeAd = ad
        }

        fun getContext(holder:NativeAdHolder2):Activity?{
            return holder.mContext
        }
        fun getSimpleName(holder:NativeAdHolder2):String{
            return holder.simpleName
        }
    }
}
