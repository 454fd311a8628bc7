/*
 * Wraps SAAllianceAd interstitial loading, bid reporting and display behind the BaseAdAdapter
 * contract. load stores the LoadAd, builds request params from it, creates a fresh SAAllianceAd on
 * the given Activity and hands it an InterstitialLoadCallback. show attaches an
 * SAInterstitialForwarder only when an SAInterstitialAd has been set through setSAInterstitialAd,
 * then shows on the inherited activity. notifyWin and notifyLoss report prices in CNY, and
 * getLoadCallBack exposes mLoadCallBack to whoever reports the load result.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Alliance 插屏广告适配器。
 *
 * 内部封装了 SAAllianceAd SDK 的插屏广告创建、竞价回调与展示流程。
 */
internal class AllianceInterstitialAdapter(
    private val mLoadCallBack: (Pair<Boolean, BaseAdAdapter>) -> Unit
) : BaseAdAdapter() {

    /**
     * Read by the companion getSimpleName, so callers holding only the adapter can get this tag.
     */
    var simpleName = "loadInterstitial___YouT"
    private var mContext: Activity? = null
    private var mSAAllianceAdSdk: SAAllianceAd? = null
    private var mSAInterstitialAd: SAInterstitialAd? = null


    fun setSAInterstitialAd(mSAInterstitialAd: SAInterstitialAd?) {
        this.mSAInterstitialAd = mSAInterstitialAd
    }

    /**
     * 拉去广告
     */
    fun load(context: Context, loadAd: LoadAd) {
        // The cast means load must receive an Activity; that same Activity is passed to
        // createSAAllianceAd below.
        mContext = context as Activity
        setLoadAd(loadAd)
        val adParams = SAAllianceAdParams().apply {
            posId = loadAd.getCodeId()
            // Mute is on only when the stored LoadAd has videoMuted equal to 1; 0, any other value
            // or a null LoadAd leave sound on.
            isMute = getLoadAd()?.videoMuted == 1
            isEnableShake = loadAd.getEnableShake()
        }
        // A new SAAllianceAd replaces any earlier one on each load, and isReady turns true as soon
        // as this assignment succeeds.
        mSAAllianceAdSdk = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(mContext)
        mSAAllianceAdSdk?.loadSAInterstitialAd(adParams, InterstitialLoadCallback(this, loadAd))
    }

    override fun isReady(): Boolean {
        return this.mSAAllianceAdSdk != null
    }

    override fun show() {
        // The forwarder is attached before showInterstitial runs, so interaction events from this
        // display reach it.
        mSAInterstitialAd?.let {
            it.setInterstitialAdInteractionListener(SAInterstitialForwarder(this))
        }
        // With no activity available, show returns without showing anything.
        val showActivity = activity ?: return
        mSAAllianceAdSdk?.showInterstitial(showActivity)
    }

    override fun notifyLoss(binddingData: BinddingData?) {
        //价格最低，比价结果丢失
        mSAAllianceAdSdk?.notifyBiddingLose(
            getPrice(binddingData),
            CurrencyEnum.CNY,
            if (binddingData?.getMAdLoad()?.getAdSource()?.getCode() == SdkEnum.TYPE_YouT.getCode()) {
                AdnTypeEnum.YT_NON_BIDDING
            } else {
                AdnTypeEnum.OTHER
            },
            LoseReasonEnum.PRICE_LOW,
            null
        )

    }

    /**
     * Both the price and the source tag are taken from binddingData2; binddingData is not read
     * here.
     */
    override fun notifyWin(binddingData: BinddingData?, binddingData2: BinddingData?) {
        mSAAllianceAdSdk?.notifyBiddingWin(
            getPrice(binddingData2),
            CurrencyEnum.CNY,
            if (binddingData2?.getMAdLoad()?.getAdSource()?.getCode() == SdkEnum.TYPE_YouT.getCode()) {
                AdnTypeEnum.YT_NON_BIDDING
            } else {
                AdnTypeEnum.OTHER
            }, null
        )
    }

    override fun destroy() {
        // Only the interstitial is released; mSAAllianceAdSdk stays set, so isReady still returns
        // true afterwards.
        mSAInterstitialAd?.destroy()
        mSAInterstitialAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdAdapter>) -> Unit {
        return mLoadCallBack
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adapter: AllianceInterstitialAdapter): String = adapter.simpleName
    }
}
