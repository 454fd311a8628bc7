/*
 * Acts as the initialization callback for SigMob inside a coroutine. It adds each InitAdInfoData
 * to manager.appThirdEndData and logs success, or the error code and message. It then resumes the
 * suspended continuation with the success flag, treating a null flag as false.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class SigMobInitCallback(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) :
    Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        ErrorLogger.log(
            InitMessageBuilder.buildInitMessage(manager,"initSigMob___"),
            if (info.isInitSuccess == true)
                "onSuccess"
            else
                ("code="
                        + info.adError?.errorCode + "" + "msg=" + info.adError?.errorMsg)
        )
        // This check stops a late or repeated callback from resuming the continuation after it has
        // been cancelled or resumed, which would throw.
        if (continuation.isActive)
            continuation.resume(info.isInitSuccess == true, onCancellation = {
            })
    }

}
