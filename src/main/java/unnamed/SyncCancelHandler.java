/*
 * Kotlin cancellation handler for one SDK's synchronous init. When invoked, it logs an error
 * holding the manager's TAG and the SDK source code of the InitAdInfoData, then returns Unit.
 */
package unnamed;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncCancelHandler implements Function1 {
    final InitAdInfoData adInfo;
    final CoroutineInitManager manager;

    public SyncCancelHandler(CoroutineInitManager coroutineInitManager, InitAdInfoData initAdInfoData) {
        this.manager = coroutineInitManager;
        this.adInfo = initAdInfoData;
    }

    @Override
    public final Object invoke(Object cause) {
        // The cause passed in is not used; only the tag and the source's code identify which init
        // was cancelled.
        StringBuilder builder = new StringBuilder().append(this.manager.TAG).append(" initSdkSync cancelled key=");
        SdkEnum sdkSource = this.adInfo.getSdkSource();
        String code;
        // A missing source, or a source with no code, is logged with an empty key instead of
        // failing.
        if (sdkSource == null || (code = sdkSource.getCode()) == null) {
            code = "";
        }
        ErrorLogger.logError(builder, code);
        return Unit.INSTANCE;
    }
}
