/*
 * Calls BiddingFloorAdLoader.loadPosition only while the scope is active, otherwise returns
 * Pair(false, null).
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.fetchPositions(
    loader: BiddingFloorAdLoader,
    data: PositionData.PositionsData
) = if (isActive) BiddingFloorAdLoader.loadPosition(loader, data) else Pair(false, null)
