/*
 * When loading completes, calls the DramaDetailDialogFragment's ad callback with code 0 and the
 * fragment's callback handler. If no ad callback is set, it does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DjxLoadCallback implements LoadCallback2 {

    final DramaDetailDialogFragment fragment;

    public DjxLoadCallback(DramaDetailDialogFragment dramaDetailDialogFragment) {
        this.fragment = dramaDetailDialogFragment;
    }

    @Override
    public final void onComplete() {
        Function2 adCallBack = DramaDetailDialogFragment.getAdCallBack(this.fragment);
        if (adCallBack != null) {
            // The fixed first argument 0 is the only status this callback ever sends.
            adCallBack.invoke(0, DramaDetailDialogFragment.getAdCallBackHandler(this.fragment));
        }
    }
}
