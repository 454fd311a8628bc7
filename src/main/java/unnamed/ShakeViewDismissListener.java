/*
 * Hides the ad's container with INVISIBLE when its shake view is dismissed, so the container keeps
 * its layout space.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class ShakeViewDismissListener implements NativeResponse.AdShakeViewListener {
    final RelativeLayout container;

    public ShakeViewDismissListener( RelativeLayout relativeLayout) {
        container = relativeLayout;
    }


    public final void onDismiss() {
        container.setVisibility(View.INVISIBLE);
    }
}
