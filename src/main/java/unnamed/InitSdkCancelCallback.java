/*
 * Kotlin callback run when an initSdkSync for one SDK source is cancelled. It logs the manager's
 * tag and the source's code and returns nothing useful to the caller.
 */
package unnamed;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InitSdkCancelCallback implements Function1 {
    final CoroutineInitManager manager;

    final InitAdInfoData value;

    public InitSdkCancelCallback(CoroutineInitManager coroutineInitManager, InitAdInfoData initAdInfoData) {
        this.manager = coroutineInitManager;
        this.value = initAdInfoData;
    }

    @Override
    public final Object invoke(Object cause) {
        StringBuilder append = new StringBuilder().append(manager.TAG).append(" initSdkSync cancelled key=");
        SdkEnum sdkSource = value.getSdkSource();
        String code;
        // A null source or a null code falls back to the empty string, so the log line then ends
        // with "key=" and nothing after it.
        if (sdkSource == null || (code = sdkSource.getCode()) == null) {
            code = "";
        }
        ErrorLogger.appendAndLog(append, code);
        // Unit is returned only because Function1 must return an object.
        return Unit.INSTANCE;
    }
}
