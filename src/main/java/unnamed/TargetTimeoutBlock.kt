/*
 * Runs the loader's target list in batches of parallelNum coroutines. Each batch is awaited before
 * the next one starts, and the batches stop once a target ad has been found.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TargetTimeoutBlock(
    private val loader: BiddingFloorAdLoader, private val targetJobs: MutableList<Job>

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val parallelNum = loader.getPositionData()?.parallelNum ?: 1
        // For example, five targets with parallelNum 2 run as [a,b], [c,d], [e]; parallelNum must
        // be positive or chunked throws.
        for (batch in loader.getTargetList().chunked(parallelNum)) {
            // 开始分层竞价时如果已经找到一家价格合格的则停止分层竞价
            if (loader.getTargetAdInfo() != null) break
            batch.map {
                loader.getTargetScope()?.launch(
                    block = InsuranceLoadCoroutine(
                        loader, it
                    )
                )?.also { targetJobs.add(it) }
            }
            // targetJobs keeps every launched job, so jobs from earlier batches are joined again,
            // but they have already finished.
            targetJobs.forEach { it.join() }
        }
    }
}
