package com.jalnotra;

import static adtest.AdEvents.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.Base64;

import com.jalnotra.utils.myoaid.OaidCallback;
import com.jalnotra.utils.myoaid.OaidFetcher;
import com.jalnotra.utils.myoaid.OaidManager;
import com.jalnotra.utils.myoaid.impl.honor.ads.identifier.HonorAdvertisingIdPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The OAID chain: the vendor's provider, the system value, and the cached value as fallback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalnotraOaidTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private void installHonorIdService() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.hihonor.id";
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void withoutAVendorServiceTheFetchFails() {
        final String[] result = new String[1];
        OaidFetcher.getOAID(context, new OaidCallback() {
            public boolean shouldDerestrict() { return false; }
            public void onOAIDGetComplete(String oaid) { result[0] = oaid; }
            public void onOAIDGetError(Exception error) { result[0] = "error:" + error.getMessage(); }
        });
        assertEquals("error:Unsupported", result[0]);
    }

    @Test
    public void honorTakesTheSystemOaidAndTheManagerCachesIt() throws Exception {
        installHonorIdService();
        Settings.Global.putString(context.getContentResolver(), "oaid", "honor-oaid-1");
        // other tests' ad requests have fetched already: the hourly throttle starts over
        java.lang.reflect.Field last = OaidManager.class.getDeclaredField("lastRequestTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        OaidManager.getOnceOaid(context, false);
        assertEquals("honor-oaid-1", OaidManager.getLocalOAID(context));
        String stored = Base64.encodeToString("honor-oaid-1".getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        assertTrue(await(() -> stored.equals(context.getSharedPreferences("sp_dev_info", 0).getString("e-oaid", ""))));
    }

    @Test
    public void honorFallsBackToTheCachedOaid() {
        installHonorIdService();
        String cached = Base64.encodeToString("cached-oaid-7".getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        context.getSharedPreferences("sp_dev_info", 0).edit()
                .putString("e-oaid", cached).putLong("seed_time", System.currentTimeMillis()).commit();
        assertEquals("cached-oaid-7", HonorAdvertisingIdPlatform.getAdvertisingIdInfo(context).id);
    }
}
