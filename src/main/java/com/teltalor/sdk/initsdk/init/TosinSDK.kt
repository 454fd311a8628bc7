package com.teltalor.sdk.initsdk.init

import android.content.Context
import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import unnamed.AdPrefs
import unnamed.DeviceInfoHelper
import unnamed.initDeviceAsync
import unnamed.ProgressState
import unnamed.loadInitData

/**
 * The Tosin SDK's entry: init asks the Tosin server for the app's init config (cached in AdPrefs
 * with its cache time), reports the device and inits the network SDKs the config names; then the
 * ad classes load through it.
 */
class TosinSDK private constructor() {
    val sdkVersion: String = "1.0.0"
    var mConfig: TosinInitConfig? = null
    var mContext: Context? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun init(context: Context, config: TosinInitConfig, listener: InitListener?) {
        mContext = context.applicationContext
        mConfig = config
        ProgressState.setDebug(config.isDebug)
        scope.launch {
            // The init config names the network SDKs to init; the app hears of the first ready one.
            loadInitData(context.applicationContext, config.appId, {
                launch {
                    val device = DeviceInfoHelper.getInstance()
                    initDeviceAsync(InitDeviceBody(config.appId, device.getDeviceUniqueId(context),
                        device.loadDeviceInfo(context), sdkVersion))
                }
                CoroutineInitManager(context.applicationContext, { listener?.onInitSuccess() }, { listener?.onInitFail(it) })
                    .initSdk(it, scope)
            }, { listener?.onInitFail(it) })
        }
    }

    /**
     * True when the cached config of this id is older than the cache time (AdPrefs
     * getCacheExpire, in minutes), so it has to be fetched again.
     */
    fun isNotGoHttp(id: String): Boolean {
        val prefs = AdPrefs.getInstance(mContext ?: return true)
        return System.currentTimeMillis() - prefs.getLong("cace_expire_$id") > prefs.getCacheExpire() * 60_000L
    }

    companion object {
        @JvmField
        val instance: TosinSDK = TosinSDK()

        @JvmStatic
        fun getInstance(): TosinSDK = instance
    }
}
