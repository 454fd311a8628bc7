/*
 * Stand-in for the Android_CN_OAID library's DeviceID: this device offers no OAID provider, so a
 * lookup answers with an error, as the library does on such a device.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
