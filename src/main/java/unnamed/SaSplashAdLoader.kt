/*
 * Loads and shows a splash ad through the SA alliance SDK and reports the outcome to the bidding
 * flow. loadSplash must run first: it stores the LoadAd, creates the SDK ad object and starts the
 * load. Its load listener sets the ecpm or the error before calling the load callback with a
 * (success, this) pair. After that, show() attaches interaction callbacks and displays the ad,
 * reportWin and reportLoss tell the SDK the auction result, and release() drops the ad so that
 * isReady() returns false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.splash.SASplashAd
import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener
import com.seldenix.ssp.ad.api.splash.SASplashLoadListener
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SaSplashAdLoader(
    private var mLoadCallBack: Function1<Pair<Boolean, BaseAdLoader?>, Unit>
) : BaseAdLoader() {
    private var mSASplashAd: SASplashAd? = null

    private var mSAAllianceAdSdk: SAAllianceAd? = null
    private var mContext: Activity? = null
    private var simpleName: String = "loadSplash___YouT"
    fun getLoadCallBack(): Function1<Pair<Boolean, BaseAdLoader?>, Unit>? {
        return mLoadCallBack
    }

    override fun show() {
        // Interaction callbacks are attached just before showing, so show, click and dismiss reach
        // the current ad listener. With no loaded ad, nothing is attached.
        mSASplashAd?.setSplashAdInteractionListener(object : SASplashAdInteractionListener {
            override fun onAdShow() {
                AdLogger.logBidding("${simpleName}___onSplashAdShow", loadAd)
                adListener?.onShow()
            }

            override fun onAdClick() {
                AdLogger.logBidding("${simpleName}___onSplashAdClick", loadAd)
                adListener?.onClick()
            }

            override fun onAdDismiss() {
                AdLogger.logBidding("${simpleName}___closeByMinute", loadAd)
                adListener?.onAdClose()
            }

        })
        // Without a view group the ad is not shown and no event fires.
        viewGroup?.let {
            mSAAllianceAdSdk?.showSplash(it)
        }
    }

    fun loadSplash(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, because the cast fails for any other non-null context.
        mContext = context as Activity?
        this.loadAd = loadAd
        val adParams = SAAllianceAdParams()
        adParams.setPosId(loadAd.getCodeId())
        // Mute is on only when the video muted value is exactly 1.
        adParams.setMute(this.loadAd?.getVideoMuted() == 1)
        adParams.setEnableShake(loadAd.getEnableShake())

        mSAAllianceAdSdk =
            SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(context as Activity?)

        mSAAllianceAdSdk?.loadSASplashAd(adParams, null, 3000, object : SASplashLoadListener {
            override fun onAdFailedReceived(errCode: Int, errMsg: String?, adnErrorCodeMap: MutableMap<String?, Int?>?) {
                AdLogger.logBidding("${simpleName}___onAdLoadFailed___code=${errCode},message=${errMsg}", loadAd)
                this@SaSplashAdLoader.adError = AdError(errCode.toString(), errMsg)
                mLoadCallBack?.invoke(Pair.create(false, this@SaSplashAdLoader))
            }

            override fun onSplashAdLoaded(splashAd: SASplashAd) {
                mSASplashAd = splashAd
                val ecpmText = mSASplashAd?.getEcpm()
                // Null or empty price text gives 0, and the text 150 gives an ecpm of 150.
                ecpm = if (ecpmText.isNullOrEmpty()) 0 else ecpmText.toInt()
                AdLogger.logBidding("${simpleName}___onAdReceived${if (ProgressState.isShowPrice()) "___cpm=${ecpm}___" else ""}", loadAd)

                mLoadCallBack?.invoke(Pair.create(true, this@SaSplashAdLoader))
            }

        })
    }

    override fun reportLoss(data: BinddingData) {
        // Reports a loss at the bid price from getBidPrice, in CNY. The adn type is YT_NON_BIDDING
        // only when the source code of data equals the YouT code, so a null code gives OTHER.
        mSAAllianceAdSdk?.notifyBiddingLose(
            getBidPrice(data),
            CurrencyEnum.CNY,
            if (data.getMAdLoad()?.getAdSource()?.getCode()
                    .equals(SdkEnum.TYPE_YouT.getCode())
            ) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            LoseReasonEnum.PRICE_LOW,
            null
        )
    }

    override fun reportWin(data: BinddingData, winData: BinddingData) {
        // Unlike a loss, the price and the adn type here come from the winning entry, winData.
        mSAAllianceAdSdk?.notifyBiddingWin(
            getBidPrice(winData),
            CurrencyEnum.CNY,
            if (winData.getMAdLoad()?.getAdSource()?.getCode()
                    .equals(SdkEnum.TYPE_YouT.getCode())
            ) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            null
        )
    }

    override fun release() {
        mSASplashAd?.destroy()
        mSASplashAd = null
    }

    override fun isReady(): Boolean {
        return mSASplashAd != null
    }
}
