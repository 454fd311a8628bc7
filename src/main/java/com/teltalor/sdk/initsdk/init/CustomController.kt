/*
 * Declares overridable device identifiers and permission switches. The identifier properties
 * default to empty strings or null, and every can... check returns true. A subclass therefore
 * overrides only the values it wants to supply or the permissions it wants to refuse.
 */
package com.teltalor.sdk.initsdk.init

import android.content.pm.PackageInfo
import android.location.Location

abstract class CustomController {
    open val oaId: String = ""
    open val androidId: String = ""
    open val macAddress: String? = null
    open val imei: String? = null
    open val getInstallPackageInfoList: List<PackageInfo>? = null
    open val location: Location? = null
    /**
     * Each check below returns true unless a subclass overrides it. Nothing in this class compares
     * these answers with the properties above.
     */
    open fun canGetInstallPackages(): Boolean {
        return true
    }

    open fun canUsePhoneState(): Boolean {
        return true
    }

    open fun canUseAndroidId(): Boolean {
        return true
    }

    open fun canUseWriteExternal(): Boolean {
        return true
    }

    open fun canReadLocation(): Boolean {
        return true
    }

    open fun canUsePermissionRecordAudio(): Boolean {
        return true
    }

    open fun canUseMacAddress(): Boolean {
        return true
    }

    open fun canUseWifiState(): Boolean {
        return true
    }

    open fun canUseOaid(): Boolean {
        return true
    }
}
