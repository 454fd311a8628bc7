package unnamed

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * Logs the drama page's player events and hands them on to the listener it wraps, when there is one.
 */
class DramaListener(private val listener: IDJXDramaListener?) : IDJXDramaListener() {
    override fun onDJXPageChange(index: Int, map: Map<String, Any>?) {
        AdLog.log("Djx onDJXPageChange: $index, $map")
        listener?.onDJXPageChange(index, map)
    }

    override fun onDJXVideoPlay(map: Map<String, Any>?) {
        AdLog.log("Djx onDJXVideoPlay: $map")
        listener?.onDJXVideoPlay(map)
    }

    override fun onDJXVideoCompletion(map: Map<String, Any>?) {
        AdLog.log("Djx onDJXVideoCompletion: $map")
        listener?.onDJXVideoCompletion(map)
    }
}
