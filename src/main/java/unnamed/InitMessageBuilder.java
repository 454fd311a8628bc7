package unnamed;

import com.teltalor.sdk.initsdk.CoroutineInitManager;

/**
 * Changes the manager's init list first, then returns a builder seeded with prefix.
 */
public abstract class InitMessageBuilder {
    public static StringBuilder buildInitMessage(CoroutineInitManager coroutineInitManager, String prefix) {
        coroutineInitManager.changeInitList();
        return new StringBuilder(prefix);
    }
}
