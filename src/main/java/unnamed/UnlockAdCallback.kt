/*
 * Drives the drama unlock flow by reading and writing DramaDetailDialogFragment's fields.
 * unlockFlowStart confirms at once with an ad-based unlock. showCustomAd stores the SDK callback
 * on the fragment, notifies the playlet view and fires adCallBack with 1. unlockFlowEnd moves the
 * widget to the episode named in reason, or keeps the current one and shows a toast.
 */
package unnamed

import com.bytedance.sdk.djx.core.util.ToastUtil
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

/**
 * 解锁回调
 */
class UnlockAdCallback(
    private val fragment: DramaDetailDialogFragment,
) : IDJXDramaUnlockListener {
    /**
     * 展示自定义解锁广告
     */
    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        AdLog.logWarn("CsjVideoDetail 激励视频解锁showCustomAd")
        // Replaces any callback stored by an earlier custom ad.
        fragment.rewardCallback = callback
        fragment.getLookPlayletView()?.onShowCustomAd()
        fragment.adCallBack?.invoke(1, fragment.adCallBackHandler)
    }

    /**
     * 解锁流程结束
     *
     * @param drama
     * @param status 状态码
     * @param reason 附加信息，含 index 时跳转到对应集
     */
    override fun unlockFlowEnd(
        drama: DJXDrama,
        status: IDJXDramaUnlockListener.UnlockErrorStatus?,
        reason: Map<*, *>?
    ) {
        AdLog.logWarn("CsjVideoDetail 激励视频解锁结束unlockFlowEnd:, code: " + status + ", map: " + reason)
        // index is null when reason has no "index" entry or when that entry is not an Int.
        val index = reason?.get("index") as? Int
        if (index != null) {
            fragment.playPosition = index
            fragment.dpWidget?.setCurrentDramaIndex(fragment.playPosition)
        } else {
            fragment.dpWidget?.setCurrentDramaIndex(fragment.playPosition)
            // requireActivity throws if the fragment is no longer attached.
            ToastUtil.show(fragment.requireActivity(), "观看激励视频解锁下一集")
        }
    }

    /**
     * 解锁流程开始，以广告方式确认解锁
     *
     * @param drama
     * @param unlockCallback
     */
    override fun unlockFlowStart(
        drama: DJXDrama, unlockCallback: IDJXDramaUnlockListener.UnlockCallback, reason: Map<*, *>?
    ) {
        unlockCallback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id, 10, DJXDramaUnlockMethod.METHOD_AD, false
            )
        )
    }
}
