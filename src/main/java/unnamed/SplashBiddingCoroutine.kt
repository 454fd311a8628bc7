/*
 * Orders the two phases of a splash auction for a position. When biddingType is 2, target
 * positions are tried first, and a filled target ad is delivered through runOnMain and cancels
 * requestScope before bidding. Otherwise bidding runs before targeting. Each phase runs only if
 * its position list is non-empty.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.splashBiddingCoroutine(mPositionData: PositionData, loader: BiddingFloorAdLoader) {
    //保价
    if (mPositionData.biddingType==2) {
        if (mPositionData.targetPositions != null && mPositionData.targetPositions!!.isNotEmpty()) {
            loader.executeTargeting()
        }
        if (loader.targetAdInfo != null) {
            loader.runOnMain()
            loader.requestScope?.cancel("保价成功，停止整个任务逻辑")
        } else {
            AdLogger.log("保价广告无填充")
        }
        // Stops before the second phase once this coroutine's scope is no longer active.
        if (!this.isActive) return
        if (mPositionData.biddingPositions != null && mPositionData.biddingPositions!!.isNotEmpty()) {
            loader.executeBidding()
        }

    } else {
        if (mPositionData.biddingPositions != null && mPositionData.biddingPositions!!.isNotEmpty()) {
            loader.executeBidding()
        }
        if (!this.isActive) return
        if (mPositionData.targetPositions != null && mPositionData.targetPositions!!.isNotEmpty()) {
            loader.executeTargeting()
        }

    }
}
