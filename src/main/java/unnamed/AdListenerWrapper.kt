package unnamed

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * Hands the drama SDK's ad events on to the listener it wraps, when there is one.
 */
class AdListenerWrapper(private val listener: IDJXAdListener?) : IDJXAdListener() {
    override fun onDJXAdRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
        AdLog.log("Djx onDJXAdRequestFail: code=$code msg=$msg")
        listener?.onDJXAdRequestFail(code, msg, map)
    }
}
