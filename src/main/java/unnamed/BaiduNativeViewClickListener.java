/*
 * Native view click callback that takes no action on a click.
 */
package unnamed;

import com.baidu.mobads.sdk.api.XNativeView;

public final class BaiduNativeViewClickListener implements XNativeView.INativeViewClickListener {
    public void onNativeViewClick(XNativeView xNativeView) {
    }
}
