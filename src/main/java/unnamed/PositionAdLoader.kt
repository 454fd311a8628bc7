/*
 * Gets a position's ad configuration, either from an encrypted local cache or from a coroutine
 * fetch. Both paths end in loadSuccess or loadFail. The object is a singleton ViewModel, so
 * fetches run in its viewModelScope.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.utils.AesCbcEncryptor
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

object PositionAdLoader : ViewModel(){

    private var requestTimeConsuming: Long = System.currentTimeMillis()

    fun loadPosition(
        localCacheStrategy: Boolean,
        context: Context,
        positionId: String,
        loadSuccess: (PositionData) -> Unit,
        loadFail: (String) -> Unit
    ) {
        if (localCacheStrategy) {
            try {
                // The cache is read under "posin_data_" plus positionId. A missing entry fails the
                // `!!` check, and any exception from decrypting or parsing goes to loadFail with
                // its message.
                AdPrefs.getInstance(context).getString("posin_data_$positionId").let {
                    AdLogger.logError("loadAd___本地缓存___${AesCbcEncryptor.getInstance().decrypt(it!!)}")
                    val data = Gson().fromJson(
                        AesCbcEncryptor.getInstance().decrypt(it),
                        PositionData::class.java
                    )
                    loadSuccess(data!!)
                }
            } catch (e: Exception) {
                AdLogger.logDebug("loadAd___本地缓存___${e.message}")
                loadFail(e.message.toString())
            }
        } else {
            // The device id is read before launch and passed to fetchPosition inside an
            // ObjectRef.
            val deviceId = Ref.ObjectRef<String>()
            deviceId.element = DeviceInfoHelper.getInstance().getDeviceUniqueId(context)
            viewModelScope.launch {
                fetchPosition(
                    context,
                    positionId,
                    loadSuccess,
                    loadFail,
                    deviceId
                )
            }
        }
    }
}
