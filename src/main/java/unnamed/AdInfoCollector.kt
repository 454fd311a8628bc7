/*
 * Runs one position load through BiddingFloorAdLoader.loadPosition and appends its outcome to the
 * loader's shared bidding list as an AdInfoData holding the code id, the success flag and the
 * loader.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class AdInfoCollector(
    private val biddingFloorAdLoader: BiddingFloorAdLoader,
    private val data: PositionData.PositionsData
) {
    suspend fun collect(scope: CoroutineScope) {
        val loadPosition: Pair<Boolean, BaseAdLoader?> = BiddingFloorAdLoader.loadPosition(
            biddingFloorAdLoader, data
        )
        BiddingFloorAdLoader.getBiddingAdPostion(biddingFloorAdLoader).let {
            // Appends lock on the list itself. Once the scope is cancelled the result is dropped,
            // though loadPosition has already run.
            synchronized(it) {
                if (scope.isActive)
                    it.add(
                        AdInfoData(
                            loadPosition.second?.getCodeId(),
                            loadPosition.first,
                            loadPosition.second
                        )
                    )
            }
        }
    }
}
