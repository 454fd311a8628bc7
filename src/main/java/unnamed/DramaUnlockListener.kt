/*
 * Unlock listener that grants the unlock through the ad method as soon as the unlock flow starts.
 * It then passes start and end events on to an optional wrapped listener.
 */
package unnamed

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

class DramaUnlockListener(private val lockSet:Int,private val listener: IDJXDramaUnlockListener? = null) : IDJXDramaUnlockListener {


    override fun showCustomAd(
        drama: DJXDrama?, callback: IDJXDramaUnlockListener.CustomAdCallback?) {
        // Falls back to the interface's default implementation, and the wrapped listener is not
        // consulted.
        super.showCustomAd(drama, callback)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        status: IDJXDramaUnlockListener.UnlockErrorStatus?,
        map: MutableMap<*, *>?
    ) {
        listener?.unlockFlowEnd(drama, status, map)
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: MutableMap<*, *>?
    ) {
        // Because confirmation comes before forwarding, the wrapped listener sees a flow already
        // confirmed with lockSet and the ad method.
        callback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id,
                lockSet,
                DJXDramaUnlockMethod.METHOD_AD,
                false
            )
        )
        listener?.unlockFlowStart(drama, callback, map)
    }



}
