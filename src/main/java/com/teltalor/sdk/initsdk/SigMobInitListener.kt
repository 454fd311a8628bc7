package com.teltalor.sdk.initsdk

import com.sigmob.windad.OnInitializationListener
import unnamed.AdLogger

/**
 * Only logs; no InitAdInfoData is produced, so callers get no result.
 */
class SigMobInitListener : OnInitializationListener{
    override fun onInitializationFail(error: String?) {
        AdLogger.log("initSingMob___onFail__$error")
    }

    override fun onInitializationSuccess() {
        AdLogger.log("initSingMob___onSuccess")
    }

}
