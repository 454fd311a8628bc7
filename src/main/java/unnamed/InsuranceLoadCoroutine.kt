/*
 * Loads one floor-price position in the given scope and, when the load succeeded and the scope is
 * still active, wraps the result in an AdInfoData and adds it to targetAdPostion on the receiver
 * loader.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

suspend fun BiddingFloorAdLoader.InsuranceLoadCoroutine(
    coroutineScope: CoroutineScope,
    position: PositionData.PositionsData
) =
    coroutineScope.run {
        val pair = loadPosition(position)
        // Locking on targetAdPostion makes the append and the check-and-set of targetAdInfo atomic
        // across concurrent floor tasks, so only one task can set targetAdInfo.
        synchronized(targetAdPostion) {
            // A result that arrives after the scope was cancelled is dropped.
            if (isActive && pair.first) {
                val adInfo = AdInfoData(
                    pair.second?.adId,
                    pair.first,
                    pair.second
                )
                targetAdPostion.add(adInfo)
                // The first successful floor ad stops the remaining floor tasks
                if (targetAdInfo == null) {
                    targetAdInfo = adInfo
                    AdLog.info("保价广告加载成功，终止保价任务")
                    targetScope?.cancel("保价广告加载成功，终止保价任务")
                }
            }
        }
        Unit
    }
