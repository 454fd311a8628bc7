/*
 * Resumes a suspended TopOn init coroutine with the platform's init result, after adding the
 * result to manager.appThirdEndData and logging it.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

/**
 * TopOn初始化恢复者
 * 负责处理TopOn平台的初始化结果，并继续协程执行
 */
class TopOnInitResumer(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(adInfo: InitAdInfoData) {
        manager.appThirdEndData.add(adInfo)
        val initMessage = buildInitMessage(manager,"initTopOn___")
        // The value true is the only success; a null flag is logged with the error code and
        // message.
        val resultMessage = if (adInfo.isInitSuccess == true) {
            "onSuccess"
        } else {
            "code=${adInfo.adError?.errorCode}msg=${adInfo.adError?.errorMsg}"
        }
        ErrorLogger.log(initMessage, resultMessage)
        // The isActive check keeps a cancelled or already completed continuation from being
        // resumed again.
        if (continuation.isActive) {
            // 取消时不做处理
            continuation.resume(adInfo.isInitSuccess==true, { _: Throwable -> })
        }
    }
}
