/*
 * Fetches the init config for mAppId. On success it decrypts and parses the payload, caches the
 * still-encrypted data and its expiry in AdPrefs, and then calls loadSuccess. On failure it passes
 * the exception message to loadFail. Exceptions thrown while decoding or saving are only logged,
 * so in that case neither callback fires.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.AppInItData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadInitData(
    context: Context,
    mAppId: Long,
    loadSuccess: ((AppInItData) -> Unit)? = null,
    loadFail: ((String) -> Unit)? = null
) {

    // Because async is awaited at once, the fetch runs in a child coroutine but this function
    // still waits for it before going on.
    val result = async { preloadAppCache(mAppId) }.await()
    try {
        when(result) {
            is SuccessResult -> {
                AdLog.logError("init___Network.getBaseUrl_onResponse___" + (AesCbcEncryptor.getInstance().decrypt(result.data as String)))
                val mInItData = Gson().fromJson(AesCbcEncryptor.getInstance().decrypt(result.data as String), AppInItData::class.java)
                AdPrefs.getInstance(context).setString("init_data", result.data as String).applyEdits()
                //这里需要缓存是否需要重新初始化sdk
                AdPrefs.getInstance(context).setCacheExpire(mInItData.cacheExpire?:15).applyEdits()
                // Stores the fetch time under a key for each app id, to be read together with the
                // expiry set above.
                AdPrefs.getInstance(context).setLong("cace_expire_" + mAppId, Date().time).applyEdits()
                loadSuccess?.let { it(mInItData) }
            }
            is FailureResult -> {
                AdLog.logDebug(result.exception.message.toString())
                loadFail?.let { it(result.exception.message.toString()) }
            }
        }
    } catch (e : java.lang.Exception) {
        AdLog.logDebug("getInitData___ExceptionError=${e.message}")
    } catch (t: Throwable) {
        AdLog.logDebug("getInitData___ThrowableError=${t.message}")
    }
}
