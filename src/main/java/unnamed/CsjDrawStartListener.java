/*
 * Waits for the drama SDK start-up to finish, and only when it reports success logs that and asks
 * the fragment to load its draw widget; a failed start is ignored without any log.
 */
package unnamed;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;

public final class CsjDrawStartListener implements DJXSdk.StartListener {
    final CsjDramaFragment fragment;

    public CsjDrawStartListener(CsjDramaFragment csjDramaFragment) {
        this.fragment = csjDramaFragment;
    }

    @Override // com.bytedance.sdk.djx.DJXSdk.StartListener
    public final void onStartComplete(boolean isSuccess, String message, DJXError error) {
        if (isSuccess) {
            AdLogger.log("CsjDraw sdk启动成功");
            this.fragment.loadDrawWidget();
        }
    }
}
