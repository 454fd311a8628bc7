/*
 * Launches loadBiddingPosition for every position inside biddingScope, adds each Job to
 * biddingJobs and suspends until all of them complete.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Starts one bidding load per position and waits until all of them have finished.
internal suspend fun BiddingFloorAdLoader.awaitBiddingJobs(
    biddingPositions: List<PositionData.PositionsData>,
    biddingJobs: MutableList<Job>
) {
    biddingPositions.forEach {
        // When biddingScope is null, nothing is launched and no job is added for that position, so
        // it is not awaited.
        biddingScope?.launch {
            loadBiddingPosition(it)
        }?.let {
            biddingJobs.add(it)
        }
    }
    for (job in biddingJobs) {
        job.join()
    }
}
