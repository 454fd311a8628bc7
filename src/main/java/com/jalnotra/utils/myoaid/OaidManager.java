/*
 * Keeps the advertising identifier (OAID) and client id in static fields shared by every caller.
 * register runs one-time setup through OaidFetcher under double-checked locking, and getOnceOaid
 * fetches the identifier at most once per hour. A successful result is stored in memory and saved
 * as Base64 in the "sp_dev_info" preferences on a background executor. After a fetch error, or
 * when getLocalOAID finds no usable value, the saved copy is decoded back into oaid.
 */
package com.jalnotra.utils.myoaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.PrefsUtils;

import java.util.concurrent.Executors;

public final class OaidManager {

    /**
     * Volatile so the unlocked fast-path check in register sees a write made inside the
     * synchronized block.
     */
    private static volatile boolean                       registered       = false;
    private static volatile String                        clientIdCache    = null;
    private static volatile String                        cachedIdentifier = null;
    private static volatile String                        oaid             = "";
    private static volatile String                        cachedEncodedOaid    = null;
    private static volatile String                        cachedDeviceId       = null;
    private static volatile String                        cachedVendorId       = null;
    private static volatile String                        cachedAnonId         = null;
    /**
     * Separate monitor for the hourly throttle, so getOnceOaid does not contend with register or
     * getClientId, which lock the class.
     */
    private static Object lock=new Object();
    private OaidManager() {
    }

    public static void register(final Application application) {
        if (OaidManager.registered) {
            return;
        }
        // The second check inside the lock stops two threads that both passed the first check from
        // registering twice; the flag is set only after OaidFetcher.register returns.
        synchronized (OaidManager.class) {
            if (!OaidManager.registered) {
                OaidFetcher.register(application);
                OaidManager.registered = true;
            }
        }
    }

    public static String getClientId() {
        if (clientIdCache == null) {
            synchronized (OaidManager.class) {
                if (clientIdCache == null)
                    clientIdCache = OaidFetcher.getClientIdMD5();
            }
        }
        // A null from the fetcher is cached as "", so later calls skip the fetch and return the
        // empty string.
        if (clientIdCache == null)
            clientIdCache = "";
        return clientIdCache;
    }

    /**
     * Zero lets the first call pass the one-hour check; read and written only under lock.
     */
    private static long lastRequestTime = 0;

    public static void getOnceOaid(final Context context, final boolean	shouldDerestrict) {
        synchronized (lock) {
            // request at most once per hour
            if(System.currentTimeMillis()-lastRequestTime>1000*60*60) {		
                // The time is recorded before the fetch starts, so even a failed request blocks
                // retries: a call 1,800,000 ms later is ignored, while one after 3,600,001 ms
                // fetches again.
                lastRequestTime=System.currentTimeMillis();
                OaidFetcher.getOAID( context,new OaidCallback(){

                    @Override
                    public boolean shouldDerestrict(){
                        return shouldDerestrict;
                    }

                    @Override
                    public void onOAIDGetComplete(final String result) {
                        try {
                            // Set before persisting, so getLocalOAID sees the new value while the
                            // write is still queued.
                            oaid = result;
                            try {
                                // Recreates the shared pool if it was never created or has fully
                                // terminated, so the save can still be queued.
                                if (AdUtils.initExecutorPool == null || AdUtils.initExecutorPool.isTerminated()) {
                                    AdUtils.initExecutorPool = Executors.newScheduledThreadPool(1);
                                }
                                AdUtils.initExecutorPool.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Uses the same URL-safe, unwrapped flags that the
                                            // decoding paths use.
                                            String coder = Base64.encodeToString(result.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                                            SharedPreferences sp = PrefsUtils.getSharedPreferences(context, "sp_dev_info");
                                            sp.edit().putString("e-oaid", coder).apply();
                                        } catch (Throwable mE) {
                                            mE.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Throwable ee) {
                                ee.printStackTrace();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void	onOAIDGetError(Exception error){
                        // Falls back to the saved identifier, so a failed fetch does not lose a
                        // known value; with nothing saved, oaid becomes "".
                        SharedPreferences sp = PrefsUtils.getSharedPreferences(context, "sp_dev_info");
                        String elocal_oaid = sp.getString("e-oaid", "");
                        if (!TextUtils.isEmpty(elocal_oaid)) {
                            oaid =  new String(Base64.decode(elocal_oaid.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE));
                            oaid = new String(Base64.decode(elocal_oaid.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE));
                            if (oaid == null)
                                oaid = "";
                        } else oaid = "";
                    }
                });
            }
        }
    }

    public static String getLocalOAID(Context context) {
        try {
            // An empty value or one beginning "00000" is replaced by the saved copy, or by "" if
            // nothing is saved; any other value is returned unchanged.
            if (TextUtils.isEmpty(oaid) || oaid.startsWith("00000")) {
                SharedPreferences sp = PrefsUtils.getSharedPreferences(context, "sp_dev_info");
                String elocal_oaid = sp.getString("e-oaid","");
                if (!TextUtils.isEmpty(elocal_oaid)) {
                    oaid = new String(Base64.decode(elocal_oaid.getBytes(),Base64.NO_WRAP | Base64.URL_SAFE));
                } else oaid = "";
            }
        } catch (Throwable mE) {
            // Decoding or preference errors are printed, and the current oaid is returned as is.
            mE.printStackTrace();
        }
        return oaid;
    }

}
