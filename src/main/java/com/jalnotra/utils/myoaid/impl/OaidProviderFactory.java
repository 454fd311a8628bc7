package com.jalnotra.utils.myoaid.impl;

import android.content.Context;

import com.jalnotra.utils.myoaid.OaidCallback;
import com.jalnotra.utils.myoaid.OaidException;
import com.jalnotra.utils.myoaid.OaidProvider;
import com.jalnotra.utils.myoaid.impl.honor.ads.identifier.HonorAdvertisingIdPlatform;

/**
 * Picks the provider of the device: Honor's id service where it is installed, otherwise none.
 */
public final class OaidProviderFactory {
    private OaidProviderFactory() {
    }

    public static OaidProvider create(final Context context) {
        if (HonorAdvertisingIdPlatform.isAdvertisingIdAvailable(context)) {
            return new OaidProvider() {
                @Override
                public boolean supported() {
                    return true;
                }

                @Override
                public void doGet(OaidCallback getter) {
                    HonorAdvertisingIdPlatform.AdvertisingIdInfo info = HonorAdvertisingIdPlatform.getAdvertisingIdInfo(context);
                    if (info == null || info.id == null || info.id.isEmpty())
                        getter.onOAIDGetError(new OaidException("Honor OAID not available"));
                    else if (info.isLimit && !getter.shouldDerestrict())
                        getter.onOAIDGetError(new OaidException("Honor OAID limited"));
                    else
                        getter.onOAIDGetComplete(info.id);
                }
            };
        }
        return new UnsupportedOaidProvider();
    }
}
