/*
 * Debounced click handler that grants the playlet reward only while its red packet view is
 * visible, and shows a toast otherwise.
 */
package unnamed

import android.view.View
import com.bytedance.sdk.djx.core.util.ToastUtil
import com.teltalor.sdk.videocsj.view.LookPlayletView

class RewardClickListener(private val playletView: LookPlayletView) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        if (playletView.redPacket?.visibility == View.VISIBLE) {
            playletView.mRewardCallBack?.onComplete()
        } else {
            ToastUtil.show(playletView.mContext, "奖励未达成")
        }
    }
}
