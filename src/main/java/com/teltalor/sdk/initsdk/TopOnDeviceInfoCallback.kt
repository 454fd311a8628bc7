/*
 * Only logs the string passed to deviceInfo. String concatenation turns a null value into the text
 * null.
 */
package com.teltalor.sdk.initsdk

import com.anythink.core.api.DeviceInfoCallback
import unnamed.AdLogger

class TopOnDeviceInfoCallback : DeviceInfoCallback{
    override fun deviceInfo(deviceInfo: String?) {
        AdLogger.log("initTopOnSDK___deviceInfo="+deviceInfo)
    }
}
