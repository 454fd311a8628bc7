/*
 * Bridges TopOn's mediation init hook to the Tosin SDK. initSDK reads the app id from the server
 * extras, builds a TosinInitConfig with a privacy CustomController, starts TosinSDK and forwards
 * the outcome to the mediation callback. A lazily created shared instance lets the adapters reuse
 * one initializer. Once a success has been recorded, later calls report success at once without
 * initializing again.
 */
package com.teltalor.sdk.adn.topon

import android.content.Context
import com.anythink.core.api.ATInitMediation
import com.anythink.core.api.MediationInitCallback
import com.teltalor.sdk.initsdk.init.CustomController
import com.teltalor.sdk.initsdk.init.InitListener
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.initsdk.init.TosinSDK
import unnamed.AdLogger

class InitTosin : ATInitMediation() {

    companion object {
        val TAG: String = InitTosin::class.java.simpleName
        @Volatile
        private var sInstance: InitTosin? = null
        /**
         * Double-checked locking on the class object, together with the volatile backing field,
         * creates a single shared InitTosin even when several threads call this at once.
         */
        val instance: InitTosin?
            get() {
                if (sInstance == null) {
                    synchronized(InitTosin::class.java) {
                        if (sInstance == null) {
                            sInstance = InitTosin()
                        }
                    }
                }
                return sInstance
            }
    }


    /**
     * Set only inside onInitSuccess, so after a failed init the next initSDK call tries again.
     */
    internal var mHasInit = false
    override fun initSDK(context: Context?, serviceExtras: Map<String, Any>?, onInitCallback: MediationInitCallback?) {
        if (mHasInit) {
            onInitCallback?.onSuccess()
            return
        }

        // Converted with !! and toLong below, so a missing or non-numeric app_id throws before any
        // init starts.
        val appid = getStringFromMap(serviceExtras, "app_id")

        val tosinInitConfig =//获取注册信息
            TosinInitConfig.Builder()
                .appId(appid!!.toLong())
                .isDebug(true)
                .customController(object : CustomController() {
                    // Every permission override here returns the base CustomController result, so
                    // the behaviour is the same as not overriding it.
                    override fun canUseWifiState(): Boolean {
                        return super.canUseWifiState()
                    }

                    override fun canGetInstallPackages(): Boolean {
                        return super.canGetInstallPackages()
                    }

                    override val imei: String get() {
                        //提前获取的IMEI号
                        return ""
                    }

                    override fun canUsePhoneState(): Boolean {
                        return super.canUsePhoneState()
                    }

                    override fun canUseOaid(): Boolean {
                        return super.canUseOaid()
                    }

                    override fun canUseAndroidId(): Boolean {
                        return super.canUseAndroidId()
                    }

                    override fun canReadLocation(): Boolean {
                        return super.canReadLocation()
                    }

                })
                .build()//创建对象
        // When context is null no init runs and onInitCallback is never called.
        context?.let {
            TosinSDK.instance.init(context, tosinInitConfig, object : InitListener {
                override fun onInitFail(fail: String?) {
                    AdLogger.log("TopOnAdn初始化失败：$fail")
                    onInitCallback?.onFail(fail)
                }

                override fun onInitSuccess() {
                    // The flag is set before the callback runs, so an initSDK call made from
                    // inside onSuccess returns at once.
                    mHasInit = true
                    AdLogger.log("TopOnAdn初始化成功")
                    onInitCallback?.onSuccess()
                }
            })
        }
    }
}
