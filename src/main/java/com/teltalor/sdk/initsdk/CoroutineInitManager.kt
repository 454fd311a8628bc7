package com.teltalor.sdk.initsdk

import com.valnolix.ads.core.ValnoLixAdSdk
import com.valnolix.ads.core.ValnoLixInitConfig
import unnamed.JuTInitCallback
import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jalnotra.open.InitSDKManager
import com.obdavio.adsdk.lib.PtgAdSdk
import com.teltalor.sdk.datasource.bean.AppInItData
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.talnobex.appsdkdex.WMAdSdk
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.anythink.core.api.ATSDK
import com.anythink.core.api.ATSDKInitListener
import unnamed.TopOnInitResumer
import unnamed.DmInitResumer
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.common.config.DMConfig
import unnamed.CsjInitCancelHandler
import com.baidu.mobads.sdk.api.BDAdConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.teltalor.magic.mgc.manage.MagicAdSdk
import unnamed.BdInitCallback
import unnamed.GdtInitCallback
import unnamed.InitSdkCancelCallback
import unnamed.KsInitCallback
import unnamed.SigMobInitCallback
import unnamed.TapTapInitCallback
import com.tapsdk.tapad.TapAdConfig
import com.tapsdk.tapad.TapAdSdk
import unnamed.InitMessageBuilder
import unnamed.log
import unnamed.YouTInitCallback
import unnamed.SdkInitFailureCoroutine
import unnamed.initAdSdk
import android.app.Application
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback
import cn.evvitra.ad.inland.core.EvvitraAdSdk
import unnamed.InitJiaTouCallback
import com.milavex.sdk.MilaVexSdk
import com.milavex.sdk.api.InitCallback
import com.milavex.sdk.api.MilaVexSdkConfig
import unnamed.MilaVexInitCallback
import com.beizi.fusion.BeiZis
import com.meishu.sdk.core.AdSdk
import com.teltalor.zhongcheng.sa.api.SAAdManager
import com.ubix.ssp.open.manager.UBiXAdManager
import unnamed.BeiZiInitCallback
import unnamed.InitInfoCallback
import unnamed.RuiShiInitCallback
import unnamed.TianXuanInitCallback
import com.fl.saas.adx.api.FLConfig
import unnamed.InitFunLinkCallback

/**
 * Inits the network SDKs that the app's init config names (appThirdMap: an SdkEnum code and the
 * app's id at that network), each in its own coroutine. The first success calls onSuccess once
 * (notifyInitSuccess); when every init has failed, onFail gets the reason. Each network's init
 * callback records its result in appThirdEndData and resumes the init that waits for it.
 */
class CoroutineInitManager(
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onFail: (String) -> Unit
) {
    @JvmField
    val TAG = "Tosin_Init"
    val appThirdEndData: MutableList<InitAdInfoData> = Collections.synchronizedList(mutableListOf())
    var hasInitCallback = false

    /** The networks whose SDK is ready, as of the last changeInitList. */
    var initList: List<SdkEnum> = emptyList()
        private set

    /** Each network's app key, by SdkEnum code, from the init config. */
    private var thirdAppKeys: Map<String, String> = emptyMap()

    fun initSdk(appInItData: AppInItData, scope: CoroutineScope) {
        val thirds = appInItData.appThirdMap.orEmpty()
        if (thirds.isEmpty()) {
            onInitFailed(ErrorCodeEnum.TYPE_INIT_Empty.content)
            return
        }
        thirdAppKeys = thirds.mapValues { it.value.thirdAppKey ?: "" }
        scope.launch {
            val isSuccess = Ref.BooleanRef()
            thirds.map { (code, third) ->
                launch { initAdSdk(InitAdInfoData(siteId = third.thirdAppId, type = SdkEnum.get(code)), isSuccess) }
            }.joinAll()
            if (!isSuccess.element) SdkInitFailureCoroutine(this@CoroutineInitManager).invoke(this)
        }
    }

    /** Inits the network SDK of info.sdkSource with the app's id there (siteId); true when it is ready. */
    suspend fun initSdkSync(info: InitAdInfoData): Boolean = when (info.sdkSource) {
        SdkEnum.TYPE_CSJ, SdkEnum.TYPE_CSJ_GroMore -> initCsjSync(info.siteId ?: "")
        SdkEnum.TYPE_KYSDK -> initAdViewSync()
        SdkEnum.TYPE_YouT -> initYouTSync(info.siteId ?: "")
        SdkEnum.TYPE_MaiMengSDK -> initMaiMengSync(info.siteId ?: "", thirdAppKeys[SdkEnum.TYPE_MaiMengSDK.code] ?: "")
        SdkEnum.TYPE_DM -> initDmSync(info.siteId ?: "")
        SdkEnum.TYPE_TopOnSDK -> initTopOnSync(info.siteId ?: "", thirdAppKeys[SdkEnum.TYPE_TopOnSDK.code] ?: "")
        SdkEnum.TYPE_JiaTou -> initJiaTouSync(info.siteId ?: "")
        SdkEnum.TYPE_MilaVex -> initMilaVexSync(info.siteId ?: "")
        SdkEnum.TYPE_GDT -> initGdtSync(info)
        SdkEnum.TYPE_KS -> initKsSync(info)
        SdkEnum.TYPE_BD -> initBdSync(info)
        SdkEnum.TYPE_SigMob -> initSigMobSync(info)
        SdkEnum.TYPE_MagicSDK -> initMagicSync(info)
        SdkEnum.TYPE_MiPaiSDK -> initMiPaiSync(info)
        SdkEnum.TYPE_TapTap -> initTapTapSync(info)
        SdkEnum.TYPE_JuT -> initJuTSync(info.siteId ?: "", thirdAppKeys[SdkEnum.TYPE_JuT.code] ?: "")
        SdkEnum.TYPE_BeiZi -> initBeiZiSync(info.siteId ?: "")
        SdkEnum.TYPE_TianXuanDK -> initTianXuanSync(info.siteId ?: "")
        SdkEnum.TYPE_MeiShu -> initMeiShuSync(info.siteId ?: "")
        SdkEnum.TYPE_ZCSDK -> initZcSync(info.siteId ?: "")
        SdkEnum.TYPE_FunLink -> initFunLinkSync(info.siteId ?: "")
        else -> false
    }

    private suspend fun initAdViewSync(): Boolean = suspendCancellableCoroutine<Boolean> { cont ->
        InitSDKManager.getInstance().init(context, null, InitAdViewCallback(unnamed.InitAdViewCallback(this, cont)))
    }

    private suspend fun initCsjSync(appId: String): Boolean = suspendCancellableCoroutine<Boolean?> { cont ->
        cont.invokeOnCancellation { CsjInitCancelHandler(this).invoke(it) }
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).build(),
            CsjInitCallback(unnamed.CsjInitCallback(this, cont), appId))
    } == true

    private suspend fun initYouTSync(appId: String): Boolean = suspendCancellableCoroutine<Boolean> { cont ->
        SAAllianceAdSdk.init(context, appId, object : SAAllianceAdSdk.InitListener {
            override fun onSuccess() {
                YouTInitCallback(this@CoroutineInitManager, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_YouT))
            }

            override fun onFailed(code: Int, message: String?) {
                YouTInitCallback(this@CoroutineInitManager, cont)(
                    InitAdInfoData(appId, false, SdkEnum.TYPE_YouT, AdError(code.toString(), message)))
            }
        })
    }

    /** JuT: its init is synchronous, with the app's id there and the app's key as token. */
    private suspend fun initJuTSync(appId: String, token: String): Boolean = suspendCancellableCoroutine { cont ->
        ValnoLixAdSdk.getInstance().init(context, ValnoLixInitConfig.Builder().setAppId(appId).setToken(token).build())
        JuTInitCallback(this, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_JuT))
    }

    /** FunLink (FL): its init is synchronous, under the app's id there. */
    private suspend fun initFunLinkSync(appId: String): Boolean = suspendCancellableCoroutine { cont ->
        FLConfig.getInstance().init(context, appId)
        InitFunLinkCallback(this, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_FunLink))
    }

    /** WM: its app token is the app's id there, its key the app's key. */
    private suspend fun initMaiMengSync(token: String, key: String): Boolean = suspendCancellableCoroutine { cont ->
        WMAdSdk.Builder().setkey(key).setToken(token).build(context).init(MaiMengInitCallback(unnamed.MaiMengInitCallback(this, cont)))
    }

    /** TopOn: its app id and key; its device info is logged. */
    private suspend fun initTopOnSync(appId: String, key: String): Boolean = suspendCancellableCoroutine { cont ->
        ATSDK.testModeDeviceInfo(context, TopOnDeviceInfoCallback())
        ATSDK.init(context, appId, key, object : ATSDKInitListener {
            override fun onSuccess() = TopOnInitResumer(this@CoroutineInitManager, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_TopOnSDK))

            override fun onFail(error: String?) = TopOnInitResumer(this@CoroutineInitManager, cont)(
                InitAdInfoData(appId, false, SdkEnum.TYPE_TopOnSDK, AdError("-1", error)))
        })
    }

    /** Domob: its init is synchronous; DMAdSdk tells whether it took. */
    private suspend fun initDmSync(appId: String): Boolean = suspendCancellableCoroutine { cont ->
        DMAdSdk.getInstance().init(context, DMConfig())
        val ok = DMAdSdk.getInstance().isInitSuccess
        DmInitResumer(this, cont)(InitAdInfoData(appId, ok, SdkEnum.TYPE_DM, if (ok) null else AdError("-1", "DMAdSdk init failed")))
    }

    /** MilaVex: its app id. */
    private suspend fun initMilaVexSync(appId: String): Boolean = suspendCancellableCoroutine { cont ->
        MilaVexSdk.getInstance().init(context, MilaVexSdkConfig.Builder().appId(appId).setInitCallback(object : InitCallback {
            override fun onSuccess() = MilaVexInitCallback(this@CoroutineInitManager, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_MilaVex))

            override fun onFail(code: Int, msg: String?) = MilaVexInitCallback(this@CoroutineInitManager, cont)(
                InitAdInfoData(appId, false, SdkEnum.TYPE_MilaVex, AdError(code.toString(), msg)))
        }).build())
    }

    /** Evvitra (JiaTou): its app id. */
    private suspend fun initJiaTouSync(appId: String): Boolean = suspendCancellableCoroutine { cont ->
        EvvitraAdSdk.init(context.applicationContext as Application, appId, object : EvvitraMediaInitCallback {
            override fun onSuccess() = InitJiaTouCallback(this@CoroutineInitManager, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_JiaTou))

            override fun onFail(message: String?) = InitJiaTouCallback(this@CoroutineInitManager, cont)(
                InitAdInfoData(appId, false, SdkEnum.TYPE_JiaTou, AdError("-1", message)))
        })
    }

    private suspend fun initGdtSync(info: InitAdInfoData): Boolean = suspendCancellableCoroutine<Boolean?> { cont ->
        cont.invokeOnCancellation { InitSdkCancelCallback(this, info).invoke(it) }
        val callback = GdtInitCallback(this, cont)
        GDTAdSdk.initWithoutStart(context, info.siteId)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() = callback(InitAdInfoData(info.siteId, true, SdkEnum.TYPE_GDT, state = 11))

            override fun onStartFailed(e: Exception?) = callback(InitAdInfoData(info.siteId, false, SdkEnum.TYPE_GDT,
                AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e?.message), 3))
        })
    } == true

    private suspend fun initKsSync(info: InitAdInfoData): Boolean = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { InitSdkCancelCallback(this, info).invoke(it) }
        val callback = KsInitCallback(this, cont)
        KsAdSDK.init(context, SdkConfig.Builder().appId(info.siteId).setInitCallback(object : com.kwad.sdk.api.KsInitCallback {
            override fun onSuccess() {
                KsAdSDK.start()
                callback(InitAdInfoData(info.siteId, true, SdkEnum.TYPE_KS, state = 11))
            }

            override fun onFail(code: Int, msg: String?) =
                callback(InitAdInfoData(info.siteId, false, SdkEnum.TYPE_KS, AdError(code.toString(), msg), 3))
        }).build())
    }

    private suspend fun initBdSync(info: InitAdInfoData): Boolean = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { InitSdkCancelCallback(this, info).invoke(it) }
        BDAdConfig.Builder().setAppsid(info.siteId).setBDAdInitListener(BdAdConfigListener(BdInitCallback(this, cont)))
            .build(context).init()
    }

    private suspend fun initSigMobSync(info: InitAdInfoData): Boolean = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { InitSdkCancelCallback(this, info).invoke(it) }
        WindAds.sharedAds().init(context, WindAdOptions(info.siteId, thirdAppKeys[SdkEnum.TYPE_SigMob.code]),
            SigMobInitListener(SigMobInitCallback(this, cont)))
    }

    /** Magic's init listener has no resumer of its own: its result is kept as the others are. */
    private suspend fun initMagicSync(info: InitAdInfoData): Boolean = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { InitSdkCancelCallback(this, info).invoke(it) }
        MagicAdSdk.init(context, info.siteId, MagicInitListener {
            appThirdEndData.add(it)
            buildInitMessage("initMagic___").log(if (it.isInitSuccess == true) "onSuccess" else "code=${it.adError?.errorCode}msg=${it.adError?.errorMsg}")
            if (cont.isActive) cont.resume(it.isInitSuccess == true) {}
        })
    }

    /** Fanwei (MiPai), which its loaders load through (PtgAdSdk.get()): its app id and key; its result is kept as Magic's. */
    private suspend fun initMiPaiSync(info: InitAdInfoData): Boolean = suspendCancellableCoroutine { cont ->
        val done = { result: InitAdInfoData ->
            appThirdEndData.add(result)
            buildInitMessage("initMiPai___").log(if (result.isInitSuccess == true) "onSuccess" else "code=${result.adError?.errorCode}msg=${result.adError?.errorMsg}")
            if (cont.isActive) cont.resume(result.isInitSuccess == true) {}
        }
        PtgAdSdk.init(context, info.siteId, thirdAppKeys[SdkEnum.TYPE_MiPaiSDK.code], object : PtgAdSdk.InitCallback {
            override fun success() = done(InitAdInfoData(info.siteId, true, SdkEnum.TYPE_MiPaiSDK))

            override fun fail(code: Int, message: String?) = done(InitAdInfoData(info.siteId, false, SdkEnum.TYPE_MiPaiSDK, AdError(code.toString(), message)))
        })
    }

    /** TapTap: its media id is the app's id there, its media key the app's key. */
    private suspend fun initTapTapSync(info: InitAdInfoData): Boolean = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { InitSdkCancelCallback(this, info).invoke(it) }
        val callback = TapTapInitCallback(this, cont)
        val config = TapAdConfig.Builder().withMediaId(info.siteId?.toLongOrNull() ?: 0L)
            .withMediaKey(thirdAppKeys[SdkEnum.TYPE_TapTap.code]).build()
        TapAdSdk.init(context, config, object : TapAdSdk.TapAdSdkInitCallback {
            override fun onInitSuccess() = callback(InitAdInfoData(info.siteId, true, SdkEnum.TYPE_TapTap, state = 11))

            override fun onInitFail(code: Int, message: String?) =
                callback(InitAdInfoData(info.siteId, false, SdkEnum.TYPE_TapTap, AdError(code.toString(), message), 3))
        })
    }

    /** BeiZi: its init is synchronous, with the app's id there. */
    private suspend fun initBeiZiSync(appId: String): Boolean = suspendCancellableCoroutine { cont ->
        BeiZis.init(context, appId)
        BeiZiInitCallback(this, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_BeiZi))
    }

    /** UBiX (TianXuan): its init is synchronous, with the app's id there. */
    private suspend fun initTianXuanSync(appId: String): Boolean = suspendCancellableCoroutine { cont ->
        UBiXAdManager.init(context, appId)
        TianXuanInitCallback(this, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_TianXuanDK))
    }

    /** Meishu: its init is synchronous, with the app's id there. */
    private suspend fun initMeiShuSync(appId: String): Boolean = suspendCancellableCoroutine { cont ->
        AdSdk.init(context, appId)
        InitInfoCallback(this, cont)(InitAdInfoData(appId, true, SdkEnum.TYPE_MeiShu))
    }

    /** ZC (Stars): its app id; ZcInitCallback turns the SDK's answer into the result that RuiShiInitCallback resumes with. */
    private suspend fun initZcSync(appId: String): Boolean = suspendCancellableCoroutine { cont ->
        SAAdManager.init(context, appId, ZcInitCallback(RuiShiInitCallback(this, cont)))
    }

    fun buildInitMessage(message: String): StringBuilder = InitMessageBuilder.buildInitMessage(this, message)

    fun changeInitList() {
        initList = appThirdEndData.filter { it.isInitSuccess == true }.mapNotNull { it.sdkSource }
    }

    fun notifyInitSuccess() {
        hasInitCallback = true
        onSuccess()
    }

    fun onInitFailed(msg: String) = onFail(msg)
}
