/*
 * Resumes a suspended DM init coroutine with that platform's result, after adding the result to
 * the shared CoroutineInitManager list and logging it.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

/**
 * DM初始化恢复者
 * 负责处理DM平台的初始化结果，并继续协程执行
 */
class DmInitResumer(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(adInfo: InitAdInfoData) {
        manager.appThirdEndData.add(adInfo)
        val initMessage = buildInitMessage(manager,"initDM___")
        // A null isInitSuccess counts as failure, here and in the resumed value.
        val resultMessage = if (adInfo.isInitSuccess == true) {
            "onSuccess"
        } else {
            "code=${adInfo.adError?.errorCode}msg=${adInfo.adError?.errorMsg}"
        }
        ErrorLogger.log(initMessage, resultMessage)
        // Resuming only while active skips a continuation that was already cancelled or resumed.
        if (continuation.isActive) {
            // 取消时不做处理
            continuation.resume(adInfo.isInitSuccess==true, { _: Throwable -> })
        }
    }
}
