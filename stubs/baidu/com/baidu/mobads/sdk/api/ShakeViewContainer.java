// Stand-in for Baidu's (com.baidu.mobads) shake-to-open view: the stand-in renders none.
package com.baidu.mobads.sdk.api;

import android.view.ViewGroup;

public class ShakeViewContainer {
    public interface OnShakeViewHideListener {
        void onHidden();
    }

    public ViewGroup getContainer() { return null; }

    public void onResume() {}

    public void onPause() {}
}
