/*
 * Handles the result of a DJX drama request. Errors are only logged. On success the first drama of
 * a non-empty list is logged and passed to callback.
 */
package unnamed

import android.util.Log
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

internal class DramaRequestCallback(
    private val id: Long,
    private val callback: (DJXDrama) -> Unit
) : IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onError(error: DJXError) {
        Log.d("DefaultDrawListener", "request error, ${error.msg}")
    }

    /**
     * For null data or an empty list, callback is never invoked.
     */
    override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
        data?.let { list ->
            val id = this.id
            val callback = this.callback
            if (list.isEmpty()) {
                DJXDrama().apply { this.id = id; index = 1 }
            } else {
                list.takeIf { it.isNotEmpty() }?.first()?.let {
                    Log.d("DefaultDrawListener", "request success, $it")
                    callback(it)
                }
            }
        }
    }
}
