package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ReportRewardCallback(private val body: RewardCallbackBody) {
    /**
     * The async block is awaited at once, so report suspends until RewardUploadSuspend finishes
     * and rethrows any failure from it.
     */
    suspend fun CoroutineScope.report() {
        async {
            rewardUploadSuspend(body)
        }.await()
    }
}
