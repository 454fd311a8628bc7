/*
 * Sets the container INVISIBLE once the ad's shake view is dismissed, so the space it takes in the
 * layout stays reserved.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class ShakeViewHideListener implements NativeResponse.AdShakeViewListener {
    final RelativeLayout container;

    public ShakeViewHideListener( RelativeLayout relativeLayout) {
        container = relativeLayout;
    }


    public final void onDismiss() {
        container.setVisibility(View.INVISIBLE);
    }
}
