package com.jalnotra.utils.myoaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.myoaid.impl.OaidProviderFactory;

/**
 * Fetches the OAID through the provider of the device's vendor, and makes the client id.
 */
public final class OaidFetcher {
    private static Application application;

    private OaidFetcher() {
    }

    public static void register(Application app) {
        application = app;
        OaidLogger.print("OaidFetcher registered");
    }

    /** md5 of ANDROID_ID, or null before register. */
    public static String getClientIdMD5() {
        if (application == null)
            return null;
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? null : AdUtils.md5(androidId);
    }

    public static void getOAID(Context context, OaidCallback callback) {
        OaidProvider provider = OaidProviderFactory.create(context);
        OaidLogger.print("OAID provider " + provider.getClass().getSimpleName() + " supported=" + provider.supported());
        provider.doGet(callback);
    }
}
