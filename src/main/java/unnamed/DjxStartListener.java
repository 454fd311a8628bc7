/*
 * Waits for the SDK start result and, only on success, logs and has the fragment attach its
 * widget; on failure the code and error are ignored.
 */
package unnamed;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;

public final class DjxStartListener implements DJXSdk.StartListener {

    final DramaHomeFragment fragment;

    public DjxStartListener(DramaHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartComplete(boolean isSuccess, String code, DJXError error) {
        if (isSuccess) {
            AdLogger.log("CsjDraw sdk启动成功");
            fragment.attachWidget();
        }
    }
}
