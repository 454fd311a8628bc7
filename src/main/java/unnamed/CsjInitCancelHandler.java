/*
 * Kotlin one-argument function that ignores its argument, logs that initCsjSync was cancelled
 * under the manager's tag, and returns Unit.
 */
package unnamed;

import com.teltalor.sdk.initsdk.CoroutineInitManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CsjInitCancelHandler implements Function1 {
    final CoroutineInitManager manager;

    public CsjInitCancelHandler(CoroutineInitManager coroutineInitManager) {
        this.manager = coroutineInitManager;
    }

    @Override
    public final Object invoke(Object cause) {
        AdLog.logMessage(this.manager.TAG + " initCsjSync cancelled");
        return Unit.INSTANCE;
    }
}
