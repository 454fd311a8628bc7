// Stand-in for the Moxiu (ZY) SDK's express (template) ad events.
package com.zy.advsdk.ads.nativeexpress;

import com.zy.advsdk.ads.ZYError;

public interface ZYNativeExpressEventListener {
    void onADLoaded();

    void onADFailed(ZYError error);

    void onADExposed();

    void onADClicked();
}
