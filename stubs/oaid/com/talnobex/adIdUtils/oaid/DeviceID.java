/*
 * Stand-in for the OAID library that the WM SDK bundles, which asks the phone maker's OAID
 * service. The device here has none: the system property "oaid" plays its answer, and without it
 * the query fails as on a device with no OAID provider.
 */
package com.talnobex.adIdUtils.oaid;

import android.content.Context;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        String oaid = System.getProperty("oaid");
        if (oaid == null || oaid.isEmpty()) {
            getter.onOAIDGetError(new UnsupportedOperationException("no OAID provider on this device"));
        } else {
            getter.onOAIDGetComplete(oaid);
        }
    }
}
