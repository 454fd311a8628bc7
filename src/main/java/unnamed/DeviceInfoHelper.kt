/*
 * Collects device identifiers for the SDK and caches them as JSON in AdPrefs under the
 * "DeviceInfo" key. loadDeviceInfo builds a DeviceInfo once and saves it; later calls read the
 * saved copy instead. It takes Build fields plus Android ID, IMEI or OAID, either from the system
 * or from values supplied by TosinSDK's customController. getDeviceUniqueId reads the same cache
 * and returns the first non-empty identifier. requestOaid starts an OAID lookup whenever the
 * cached OAID is empty, and callers share one instance through getInstance.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import com.github.gzuliyujiang.oaid.DeviceID
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.DeviceInfo
import com.teltalor.sdk.initsdk.init.TosinSDK
import java.util.UUID

class DeviceInfoHelper private constructor() {
    /**
     * Holds the last DeviceInfo built or read from prefs; every loadDeviceInfo and
     * getDeviceUniqueId call overwrites it.
     */
    var deviceInfo: DeviceInfo? = null
    /**
     * Set at the start of loadDeviceInfo and getDeviceUniqueId; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context


    private fun requestPermissions(activity: Activity) {
        try {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                REQUEST_PERMISSION
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * Starts the OAID lookup through DeviceID and hands this helper and the context to
     * OaidCallback; any exception or error thrown while starting is logged and swallowed, so
     * callers never see a failure.
     */
    fun requestOaid(context: Context) {
        try {
            DeviceID.getOAID(context, OaidGetterCallback(this, context))
        } catch (e: Exception) {
            AdLogger.logDebug("getOAID___ExceptionError==" + e.message)
            e.printStackTrace()
        } catch (e: Throwable) {
            AdLogger.logDebug("getOAID___ThrowableError==" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Returns the cached DeviceInfo when prefs hold one; otherwise it builds one from Build fields
     * plus identifiers chosen by API level, permission and host config, and stores it before
     * returning.
     */
    fun loadDeviceInfo(context: Context): DeviceInfo? {
        mContext = context
        val deviceInfoStr = AdPrefs.getInstance(context).getString("DeviceInfo") ?: ""
        // An empty or missing prefs entry means nothing was saved yet, so the info is built from
        // scratch.
        if (deviceInfoStr.isEmpty()) {
            deviceInfo = DeviceInfo()
            deviceInfo?.deviceBrand = Build.BRAND
            deviceInfo?.deviceModel = Build.MODEL
            deviceInfo?.systemVersion = Build.VERSION.RELEASE
            deviceInfo?.apiVersion = Build.VERSION.SDK_INT
            // On Android Q and later only Android ID is filled; IMEI is never read on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The host-supplied androidId is used only when canUseAndroidId() is not true and
                // that id is non-empty; e.g. canUseAndroidId() false with androidId "abc" stores
                // "abc", while canUseAndroidId() true reads Settings.Secure instead.
                if (TosinSDK.instance.mConfig?.customController?.canUseAndroidId() != true &&
                    TosinSDK.instance.mConfig?.customController?.androidId?.isEmpty() == false
                ) {
                    AdLogger.logDebug("AndroidId=config" + (TosinSDK.instance.mConfig?.customController?.androidId
                        ?: ""))
                    deviceInfo?.androidId =
                        TosinSDK.instance.mConfig?.customController?.androidId ?: ""
                } else {
                    AdLogger.logDebug("AndroidId=" + getAndroidId(context))
                    deviceInfo?.androidId = getAndroidId(context)
                }
            } else if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Below Q without READ_PHONE_STATE granted, the Android ID is chosen the same way
                // as on Q and later.
                if (TosinSDK.instance.mConfig?.customController?.canUseAndroidId() != true &&
                    TosinSDK.instance.mConfig?.customController?.androidId?.isEmpty() == false
                ) {
                    AdLogger.logDebug("AndroidId=config" + (TosinSDK.instance.mConfig?.customController?.androidId
                        ?: ""))
                    deviceInfo?.androidId =
                        TosinSDK.instance.mConfig?.customController?.androidId ?: ""
                } else {
                    AdLogger.logDebug("AndroidId=" + getAndroidId(context))
                    deviceInfo?.androidId = getAndroidId(context)
                }
            } else {
                // Below Q with READ_PHONE_STATE granted, IMEI comes from TelephonyManager only
                // when canUsePhoneState() is true; otherwise the host's imei is stored, or an
                // empty string if it has none.
                if (TosinSDK.instance.mConfig?.customController?.canUsePhoneState() == true
                ) {
                    AdLogger.logDebug("IMEI=" + getImei(context))
                    deviceInfo?.imei = getImei(context)
                } else {
                    AdLogger.logDebug("IMEI=config=" + (TosinSDK.instance.mConfig?.customController?.imei ?: ""))
                    deviceInfo?.imei = TosinSDK.instance.mConfig?.customController?.imei ?: ""
                }

            }
            // OAID comes from the system when canUseOaid() is true or the host gives no oaId; a
            // host-supplied oaId is used only when system use is not allowed.
            if (TosinSDK.instance.mConfig?.customController?.canUseOaid() == true) {
                AdLogger.logDebug("获取系统oaid")
                requestOaid(context)
            } else {
                if (TosinSDK.instance.mConfig?.customController?.oaId?.isEmpty() == false) {
                    AdLogger.logDebug("oaid=config=" + (TosinSDK.instance.mConfig?.customController?.oaId ?: ""))
                    deviceInfo?.oaId = TosinSDK.instance.mConfig?.customController?.oaId ?: ""
                } else {
                    AdLogger.logDebug("获取系统oaid")
                    requestOaid(context)
                }
            }
            // Nothing in this method sets oaId on the system-lookup path, so this saved copy may
            // lack an OAID; the empty-oaId check on later loads then starts the lookup again.
            if (deviceInfo != null) {
                AdPrefs.getInstance(context).setString("DeviceInfo", Gson().toJson(deviceInfo))
                    .applyEdits()
            }
        } else {
            // A saved copy is reused as is: only a missing OAID triggers a fresh lookup, and the
            // other identifiers are never refreshed.
            deviceInfo = Gson().fromJson(deviceInfoStr, DeviceInfo::class.java)
            if (deviceInfo?.oaId.isNullOrEmpty()) {
                requestOaid(context)
            }
        }
        return deviceInfo
    }

    /**
     * 依次取 ANDROID ID、IMEI、OAID，都没有时生成 UUID
     */
    fun getDeviceUniqueId(context: Context): String? {
        // Reads the cache the same way as loadDeviceInfo and delegates to it when nothing is saved
        // yet.
        mContext = context
        try {
            val deviceInfoStr = AdPrefs.getInstance(context).getString("DeviceInfo") ?: ""
            if (deviceInfoStr.isEmpty()) {
                deviceInfo = loadDeviceInfo(context)
            } else {
                deviceInfo = Gson().fromJson(deviceInfoStr, DeviceInfo::class.java)
                if (deviceInfo?.oaId.isNullOrEmpty()) {
                    requestOaid(context)
                }
            }
            // Priority is Android ID, then IMEI, then OAID; e.g. empty androidId and imei with
            // oaId "x1" returns "x1". When all three are empty, a random UUID with its dashes
            // removed (32 hex characters) is returned; it is not saved, so each such call gives a
            // different value.
            return if (deviceInfo?.androidId.isNullOrEmpty()) { // 获取Android ID
                if (deviceInfo?.imei.isNullOrEmpty()) {
                    if (deviceInfo?.oaId.isNullOrEmpty()) {
                        val uuid = UUID.randomUUID().toString()
                        var deviceId = uuid.replace("-", "")
                        AdLogger.logDebug("UUID=$deviceId")
                        deviceId
                    } else {
                        deviceInfo?.oaId ?: ""
                    }
                } else {
                    deviceInfo?.imei ?: ""
                }
            } else {
                deviceInfo?.androidId ?: ""
            }
        } catch (e: Exception) {
            // On any exception, such as malformed JSON in prefs, the cache is bypassed. The system
            // Android ID and then the system IMEI are read directly, ignoring host overrides,
            // before falling back to a random UUID.
            AdLogger.logDebug("getHttpDevice error=" + e.message)
            if (getAndroidId(context).isNotEmpty()) {
                return getAndroidId(context)
            } else if (!getImei(context).isNullOrEmpty()) {
                AdLogger.logDebug("IMEI=" + getAndroidId(context))
                return getImei(context)
            }
            val uuid = UUID.randomUUID().toString()
            val deviceId = uuid.replace("-", "")
            AdLogger.logDebug("UUID=$deviceId")
            return deviceId
        }
    }

    /**
     * Holds the identifier readers, which work without an instance, and the eagerly created
     * singleton.
     */
    companion object {
        /**
         * 获取 IMEI
         *
         * @return IMEI
         */
        @SuppressLint("MissingPermission")
        fun getImei(context: Context): String? {
            // Reads imei on API 26+ and deviceId below that. A thrown exception, such as a
            // SecurityException without READ_PHONE_STATE, is logged and becomes an empty string; a
            // null from TelephonyManager is passed through.
            try {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
                } else {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                }
            } catch (e: Exception) {
                AdLogger.logDebug("getIMEI___ExceptionError==" + e.message)
            }
            return ""
        }

        /**
         * 获取 AndroidId
         *
         * @return AndroidId
         */
        fun getAndroidId(context: Context): String {
            // Any exception from the settings read is logged and yields an empty string.
            try {
                return Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
                AdLogger.logDebug("getAndroidId___ExceptionError==" + e.message)
            }
            return ""
        }


        /**
         * Request code sent with the READ_PHONE_STATE permission request.
         */
        private const val REQUEST_PERMISSION = 1001

        /**
         * Created when the companion is initialized, so every getInstance call returns the same
         * object and shares its cached deviceInfo.
         */
        private val instance: DeviceInfoHelper = DeviceInfoHelper()
        fun getInstance(): DeviceInfoHelper {
            return instance
        }
    }
}
