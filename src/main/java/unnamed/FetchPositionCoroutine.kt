/*
 * Fetches the configuration of one ad position. An async queryPositionBlock yields either a
 * SuccessResult holding an AES-CBC encrypted payload or a FailureResult. On success, the payload
 * is decrypted and parsed with Gson into PositionData. It is then cached in AdPrefs with a
 * timestamp and passed to loadSuccess. On failure, the exception message goes to loadFail.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchPosition(
    context: Context,
    positionId: String,
    loadSuccess: ((PositionData) -> Unit)?,
    loadFail: ((String) -> Unit)?,
    imei: Ref.ObjectRef<String>
) {
    // Calling await right after async makes this function suspend until the request finishes.
    val result = async(block = queryPositionBlock(positionId, imei)).await()
    when (result) {
        is SuccessResult -> {
            AdLogger.logDebug("init___Network.getBaseUrl_onResponse___" + AesCbcEncryptor.getInstance().decrypt(result.data as String))
            // The payload is decrypted a second time here, separately from the debug log above.
            val positionData = Gson().fromJson(
                AesCbcEncryptor.getInstance().decrypt(result.data as String),
                PositionData::class.java
            )
            // Cache the still-encrypted response together with the time it was fetched
            AdPrefs.getInstance(context).setString("posin_data_$positionId", result.data as String).applyEdits()
            // The stored value is the fetch time in milliseconds, kept under a key made of
            // "cace_expire_" and the position id.
            AdPrefs.getInstance(context).setLong("cace_expire_$positionId", Date().getTime()).applyEdits()
            loadSuccess?.invoke(positionData)
        }
        is FailureResult -> {
            // A null exception message reaches loadFail as the string "null".
            AdLogger.logDebug(result.exception.message.toString())
            loadFail?.invoke(result.exception.message.toString())
        }
    }
}
