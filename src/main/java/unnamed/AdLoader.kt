package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Pair
import java.util.concurrent.atomic.AtomicBoolean
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.AdInfoData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.RequestData

/**
 * The dispatcher: turns one position of the config into a LoadAd and hands it, on the main
 * thread, to the loader of its network (adSource, an SdkEnum code) and format (positionType, a
 * PostionEnum code). The loader's outcome goes back through LoadAdCallback. A network or format
 * that no loader serves fails at once with TYPE_NO_AD.
 */
class AdLoader(private val context: Context, private val adConfig: AdConfig?, private val positionType: Int) {
    private val loadAdList: MutableList<RequestData> = mutableListOf()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getLoadAdList(): List<RequestData> = synchronized(loadAdList) { loadAdList.toList() }

    fun loadAd(trackId: String, data: PositionData.PositionsData, callback: LoadAdCallback) {
        val loadAd = LoadAd().apply {
            codeId = data.thirdPositionId
            appId = data.thirdAppId
            adSource = SdkEnum.get(data.adSource)
            thirdAccountId = data.thirdAccountId
            positionThirdId = data.thirdPositionId
            adSpaceId = data.adSpaceId
            bindingType = data.bindingType
            targetPrice = data.targetPrice
            pr = data.pr
            width = data.width
            height = data.height
            videoMuted = data.videoMuted
            enableShake = data.enableShake
            loadCount = data.loadCount
            layoutType = data.layoutType
            rewardCallback2 = data.rewardCallback2
            rewardSecret = data.rewardSecret
            setAdx(data.isAdx)
            targetPositionType = positionType
            loadPositionType = data.loadPositionType ?: positionType
            userId = adConfig?.userId
            extraData = adConfig?.extraData
            this.trackId = trackId
        }
        synchronized(loadAdList) {
            loadAdList.add(RequestData(positionType, data.adSource, data.thirdAccountId, data.thirdPositionId,
                data.bindingType, data.thirdPositionId, isAdx = data.isAdx))
        }
        val start = System.currentTimeMillis()
        val answered = AtomicBoolean()
        // A load is answered once: a banner that refreshes reports each new ad again.
        val done: (Pair<Boolean, BaseAdLoader>) -> Unit = done@{ result ->
            if (!answered.compareAndSet(false, true)) return@done
            val loader = result.second
            val error = if (result.first) null else loader.adError ?: AdError(
                ErrorCodeEnum.TYPE_NO_AD.code.toString(), ErrorCodeEnum.TYPE_NO_AD.content + loadAd.adSource?.content)
            callback.backAd(RequestAdInfo(loadAd, System.currentTimeMillis() - start), loader.ecpm, error,
                AdInfoData(error, result.first, loader))
        }
        val doneAny: (Pair<Boolean, *>) -> Unit = { done(Pair.create(it.first, it.second as BaseAdLoader)) }
        mainHandler.post {
            val started = when (loadAd.loadPositionType) {
                PostionEnum.TYPE_rewardVideo.code -> when (loadAd.adSource) {
                    SdkEnum.TYPE_CSJ, SdkEnum.TYPE_CSJ_GroMore -> RewardVideoAdHolder(done).loadRewardVideo(context, loadAd)
                    SdkEnum.TYPE_GDT -> GdtRewardVideoAd(done).loadRewardVideo(context, loadAd)
                    SdkEnum.TYPE_KS -> KsRewardAdHolder(done).requestAd(context, loadAd)
                    SdkEnum.TYPE_BD -> BiddingRewardAdHolder(done).load(context, loadAd)
                    SdkEnum.TYPE_KYSDK -> RewardVideoAdapter(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_SigMob -> RewardVideoAdLoader2(doneAny).loadAd(context, loadAd)
                    SdkEnum.TYPE_MagicSDK -> MagicRewardAdapter(done).load(context, loadAd)
                    SdkEnum.TYPE_TapTap -> TapRewardAdapter(done).load(context, loadAd)
                    SdkEnum.TYPE_BeiZi -> RewardVideoLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_TianXuanDK -> UBiXRewardVideoAdapter(doneAny).loadAd(context, loadAd)
                    SdkEnum.TYPE_MeiShu -> MeishuRewardAdapter(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_ZCSDK -> ZcRewardVideoLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_YouT -> RewardAdHolder(done).load(context, loadAd)
                    SdkEnum.TYPE_MiPaiSDK -> RewardAdHolder2(done).loadRewardVideo(context, loadAd)
                    SdkEnum.TYPE_MaiMengSDK -> RewardVideoAdLoader { done(Pair.create(it.first, it.second!!)) }.loadAd(context, loadAd)
                    SdkEnum.TYPE_FunLink -> FunLinkRewardAd(done).startLoad(context, loadAd)
                    SdkEnum.TYPE_TopOnSDK -> TopOnRewardVideoAd(done).load(context, loadAd)
                    SdkEnum.TYPE_DM -> RewardTemplateAdHolder(done).loadRewardVideo(context, loadAd)
                    SdkEnum.TYPE_JiaTou -> EvvitraRewardVideoLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_MilaVex -> MilavexRewardVideo(done).startLoad(context, loadAd)
                    SdkEnum.TYPE_JuT -> ValnoLixAdapter(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_AdVista -> AdvistaRewardVideoAd(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_HX -> RewardVideoAdWrapper(done).loadAd(context, loadAd)
                    else -> null
                }
                PostionEnum.TYPE_splash.code -> when (loadAd.adSource) {
                    SdkEnum.TYPE_MiPaiSDK -> SplashAdHolder(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_YouT -> SaSplashAdLoader { r: Pair<Boolean, BaseAdLoader?> -> done(Pair.create(r.first, r.second!!)) }.loadSplash(context, loadAd)
                    SdkEnum.TYPE_GDT -> SplashAdWrapper(done).loadSplashAd(context, loadAd)
                    SdkEnum.TYPE_CSJ, SdkEnum.TYPE_CSJ_GroMore -> CsjSplashLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_KS -> KsSplashAdapter(done).load(context, loadAd)
                    SdkEnum.TYPE_JD -> JdSplashAd(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_BD -> BaiduSplashAd(done).load(context, loadAd)
                    SdkEnum.TYPE_KYSDK -> SpreadAdLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_SigMob -> SigmobSplashLoader(doneAny).load(context, loadAd)
                    SdkEnum.TYPE_MagicSDK -> MagicSplashLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_TapTap -> TapSplashAdHolder(done).loadSplashAd(context, loadAd)
                    SdkEnum.TYPE_BeiZi -> BeiziSplashAd(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_TianXuanDK -> UbixSplashAdLoader(doneAny).loadAd(context, loadAd)
                    SdkEnum.TYPE_ZCSDK -> SaSplashLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_MeiShu -> MeishuSplashAdLoader(PairCallbackAdapter(done)).load(context, loadAd)
                    SdkEnum.TYPE_MaiMengSDK -> TalnoBexSplashAd { it?.let(done) }.load(context, loadAd)
                    SdkEnum.TYPE_FunLink -> FlAdapter(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_TopOnSDK -> SplashAdLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_DM -> DomobSplashAd { it?.let(done) }.load(context, loadAd)
                    SdkEnum.TYPE_JiaTou -> EvvitraSplashLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_MilaVex -> SplashAdAdapter { done(Pair.create(it.first, it.second)) }.load(context, loadAd)
                    SdkEnum.TYPE_HX -> WelbetiaSplashLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_JuT -> ValnoLixSplashLoader(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_AdVista -> AdVistaSplashAd(done).loadAd(context, loadAd)
                    else -> null
                }
                PostionEnum.TYPE_interaction.code -> when (loadAd.adSource) {
                    SdkEnum.TYPE_MiPaiSDK -> InteractionAdLoader { done(Pair.create(it.first, it.second!!)) }.loadAd(context, loadAd)
                    SdkEnum.TYPE_YouT -> AllianceInterstitialAdapter { done(Pair.create(it.first, it.second)) }.load(context, loadAd)
                    SdkEnum.TYPE_GDT -> GdtInterstitialAd(done).load(context, loadAd)
                    SdkEnum.TYPE_CSJ, SdkEnum.TYPE_CSJ_GroMore -> FullScreenAdHolder(done).load(context, loadAd)
                    SdkEnum.TYPE_KS -> KuaishouInterstitialLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_BD -> BaiduBiddingAdHolder(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_KYSDK -> InterstitialLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_SigMob -> SigmobInterstitialAdapter(doneAny).loadAd(context, loadAd)
                    SdkEnum.TYPE_MagicSDK -> MagicInterstitialLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_TapTap -> TapInterstitialAdWrapper(done).load(context, loadAd)
                    SdkEnum.TYPE_BeiZi -> BeiZiInterstitialLoader(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_ZCSDK -> ZcInterstitialLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_MaiMengSDK -> WMInterstitialAdapter(done).requestAd(context, loadAd)
                    SdkEnum.TYPE_FunLink -> FunLinkInterstitialAd(done).load(context, loadAd)
                    SdkEnum.TYPE_TopOnSDK -> TopOnInterstitialLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_DM -> DMInterstitialAd(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_JiaTou -> EvvitraInterstitialLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_MilaVex -> MilavexInterstitialLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_JuT -> ValnoLixAd(done).load(context, loadAd)
                    SdkEnum.TYPE_AdVista -> TemplateAdLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_MeiShu -> MeishuAdWrapper(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_TianXuanDK -> TianXuanInterstitialAdLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_HX -> HxInterstitialLoader { done(Pair.create(it.first, it.second!!)) }.load(context, loadAd)
                    else -> null
                }
                // A feed ad: shown as a feed, or drawn by the SDK's renderer for a splash, interstitial or banner position.
                PostionEnum.TYPE_feed.code -> if (positionType == PostionEnum.TYPE_feed.code) when (loadAd.adSource) {
                    SdkEnum.TYPE_GDT -> NativeExpressAdWrapper2(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_KS -> KsFeedAdWrapper(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_BD -> ExpressFeedAdHolder(done).loadFeedAd(context, loadAd)
                    SdkEnum.TYPE_CSJ, SdkEnum.TYPE_CSJ_GroMore -> FeedAdHolder(done).load(context, loadAd)
                    SdkEnum.TYPE_DM -> DomobTemplateAdHolder(done).load(context, loadAd)
                    SdkEnum.TYPE_YouT -> ExpressFeedAdLoader(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_MiPaiSDK -> FanweiFeedLoader(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_JuT -> ValnoLixFeedAd(done).loadFeedAd(context, loadAd)
                    SdkEnum.TYPE_JiaTou -> EvvitraFeedAdapter { done(Pair.create(it.first, it.second!!)) }.load(context, loadAd)
                    SdkEnum.TYPE_MilaVex -> NativeFeedAdHolder(done).load(context, loadAd)
                    SdkEnum.TYPE_MagicSDK -> MagicFeedLoader(doneAny).load(context, loadAd)
                    SdkEnum.TYPE_ZCSDK -> ZcNativeExpressAdapter(doneAny).load(context, loadAd)
                    SdkEnum.TYPE_BeiZi -> BeiZiNativeLoader(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_KYSDK -> JalnotraFeedAdHolder(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_MeiShu -> FeedAdController(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_TianXuanDK -> UbixFeedAdHolder(doneAny).loadAd(context, loadAd)
                    SdkEnum.TYPE_FunLink -> FeedAdWrapper(done).loadFeedAd(context, loadAd)
                    SdkEnum.TYPE_HX -> HxInterstitialAdLoader(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_AdVista -> AdvistaNativeAd { done(it) }.loadAd(context, loadAd)
                    SdkEnum.TYPE_TopOnSDK -> NativeAdHolder2(done).load(context, loadAd)
                    else -> null
                } else when (loadAd.adSource) {
                    SdkEnum.TYPE_GDT -> GdtCustomAdLoader(done).loadFeedAd(context, loadAd)
                    SdkEnum.TYPE_KS -> NativeAdHolder(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_CSJ_GroMore -> GromoreCustomFeedLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_BD -> BiddingHolder(done).load(context, loadAd)
                    else -> null
                }
                PostionEnum.TYPE_draw.code -> when (loadAd.adSource) {
                    SdkEnum.TYPE_GDT -> GdtDrawAdLoader(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_KS -> DrawAdHolder(done).load(context, loadAd)
                    SdkEnum.TYPE_YouT -> SaDrawAdHolder(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_CSJ, SdkEnum.TYPE_CSJ_GroMore -> CsjDrawAdLoader(done).load(context, loadAd)
                    SdkEnum.TYPE_JiaTou -> EvvitraVideoHolder(done).loadDraw(context, loadAd)
                    SdkEnum.TYPE_MeiShu -> DrawAdLoader(done).loadDrawAd(context, loadAd)
                    else -> null
                }
                PostionEnum.TYPE_banner.code -> when (loadAd.adSource) {
                    SdkEnum.TYPE_MiPaiSDK -> BannerMiPaiAdLoader { done(Pair.create(it.first, it.second!!)) }.loadAd(context, loadAd)
                    SdkEnum.TYPE_GDT -> BannerAdAdapter(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_CSJ, SdkEnum.TYPE_CSJ_GroMore -> TtExpressAdWrapper(done).loadBannerAd(context, loadAd)
                    SdkEnum.TYPE_KS -> BannerAdHolder(done).load(context, loadAd)
                    SdkEnum.TYPE_KYSDK -> BannerAd(done).startLoad(context, loadAd)
                    SdkEnum.TYPE_TapTap -> BannerAdHolder2(done).loadAd(context, loadAd)
                    SdkEnum.TYPE_FunLink -> FunLinkBannerAd(done).load(context, loadAd)
                    SdkEnum.TYPE_TianXuanDK -> UBiXBannerAdapter(doneAny).load(context, loadAd)
                    SdkEnum.TYPE_ZCSDK -> SaBannerAdLoader(done).loadBanner(context, loadAd)
                    SdkEnum.TYPE_TopOnSDK -> TopOnBannerLoader { done(Pair.create(it.first, it.second!!)) }.load(context, loadAd)
                    SdkEnum.TYPE_JiaTou -> EvvitraBannerAdLoader { done(Pair.create(it.first, it.second!!)) }.loadAd(context, loadAd)
                    SdkEnum.TYPE_MeiShu -> MeishuAdHolder(done).loadAd(context, loadAd)
                    else -> null
                }
                else -> null
            }
            if (started == null) {
                val error = AdError(ErrorCodeEnum.TYPE_NO_AD.code.toString(),
                    ErrorCodeEnum.TYPE_NO_AD.content + data.adSource + "/" + PostionEnum.get(positionType)?.content)
                callback.backAd(RequestAdInfo(loadAd, 0), 0, error, AdInfoData(error, false, null))
            }
        }
    }
}
