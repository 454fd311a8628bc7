package cj.mobile.wm.common.utils;

import android.content.Context;

import cj.mobile.utils.Common;

/** Device ids the WM reports may carry: the ones the app gave the CJ SDK, unless privacy is on. */
public class PrivateInfoHelper {
    public static String getOaid(Context context) {
        return Common.privacyCompliance ? "" : Common.oaid;
    }

    public static String getIMEI(Context context) {
        return Common.privacyCompliance ? "" : Common.imei;
    }
}
