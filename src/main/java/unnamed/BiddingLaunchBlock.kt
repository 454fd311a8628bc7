/*
 * Runs one bidding round as a suspend function over a scope. It first looks for a cached ad on the
 * IO dispatcher and, if one is found, reports it straight to the loader's callBackAd. Otherwise it
 * runs the splash bidding coroutine under the loader's totalTime limit. The loader is shared
 * state: requestList gains a record of the cached ad, and runOnMain is called after the live path
 * whether that path finishes, times out, is cancelled or throws.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import com.teltalor.sdk.loadAd.model.RequestData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * ==========================================
 *      启动一个 IO 协程，先挂起"从缓存找广告"
 * ==========================================
 */
class BiddingLaunchBlock(
    private val loader: BiddingFloorAdLoader,
    private val trackId: String,
    private val positionData: PositionData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 尝试加载缓存
        val cachedAd: BaseAdLoader? = withContext(Dispatchers.IO) {
            SuspendLoadLambda(loader).invoke(this)
        }

        if (cachedAd != null) {
            // 使用保价缓存广告，未设置价格时取目标坑位的价格
            AdLogger.logDebug("使用保价缓存广告-${cachedAd.loadAd?.adSource?.content}")
            // A cached ad without a positive ecpm takes targetPrice from the first target position
            // whose thirdPositionId matches its codeId; with no match its price stays as it is.
            if (cachedAd.ecpm <= 0) {
                loader.positionData?.targetPositions?.run {
                    firstOrNull { it.thirdPositionId == cachedAd.loadAd?.codeId }?.let {
                        cachedAd.ecpm = it.targetPrice
                    }
                }
            }
            cachedAd.loadAd?.trackId = trackId
            loader.requestList.add(
                RequestData(
                    cachedAd.loadAd?.loadPositionType,
                    cachedAd.loadAd?.adSource?.code, cachedAd.loadAd?.thirdAccountId,
                    cachedAd.loadAd?.positionThirdId, cachedAd.loadAd?.bindingType, cachedAd.loadAd?.codeId,
                    isAdx = cachedAd.loadAd?.isAdx
                )
            )
            loader.callBackAd?.invoke(AdInfoData(null, true, cachedAd, true))
        } else {
            try {
                // TimeoutCancellationException is a subclass of CancellationException, so it must
                // be caught first to get its own log line.
                withTimeout(loader.totalTime) { SplashBiddingCoroutine(positionData, loader, scope).invoke() }
            } catch (e: TimeoutCancellationException) {
                AdLogger.logDebug("总超时触发（${loader.totalTime}ms），终止所有广告加载任务")
            } catch (e: CancellationException) {
                AdLogger.logDebug("广告加载任务被主动取消")
            } catch (e: Exception) {
                AdLogger.logDebug("广告加载主流程异常：${e.message}")
            } finally {
                // Runs on every outcome of the live path, but never on the cached path.
                loader.runOnMain()
            }
        }
    }
}
