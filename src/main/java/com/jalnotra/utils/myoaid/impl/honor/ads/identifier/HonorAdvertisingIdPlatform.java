/*
 * Looks up an advertising id for the device once the connection's isSupport check passes. It first
 * reads the global setting "oaid", then falls back to a value cached in the "sp_dev_info"
 * preferences. It binds the remote service through the same connection when neither source yields
 * an id, or when the cache's "seed_time" is missing or older than a day. Results land in the
 * AdvertisingIdInfo held by that connection, which getAdvertisingIdInfo returns.
 */
package com.jalnotra.utils.myoaid.impl.honor.ads.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.PrefsUtils;

import java.util.concurrent.TimeUnit;

public class HonorAdvertisingIdPlatform {
    public static final class AdvertisingIdInfo {
        public String id;
        public boolean isLimit;
    }

    /**
     * Builds a fresh connection only to run its isSupport check; no service is bound here.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        HonorSC connection = new HonorSC();
        return connection.isSupport(context);
    }

    /**
     * Returns null only when isSupport fails. Otherwise returns the info object taken from the
     * connection before any bind, so id may stay unset if no source yields one.
     */
    public static AdvertisingIdInfo getAdvertisingIdInfo(Context context) {
        HonorSC connection = new HonorSC();
        connection.context = context;
        if (connection.isSupport(context)) {
            AdvertisingIdInfo info = connection.info;
            try {
                String honoroaid = Settings.Global.getString(context.getContentResolver(), "oaid");
                if (TextUtils.isEmpty(honoroaid)) {
                    SharedPreferences sharedPreferences = PrefsUtils.getSharedPreferences(context, "sp_dev_info");
                    honoroaid = sharedPreferences.getString("e-oaid", "");
                    if (!TextUtils.isEmpty(honoroaid)) {
                        // A cached id is stored Base64-encoded, while the Settings value is
                        // returned as read.
                        honoroaid = new String(Base64.decode(honoroaid, Base64.NO_WRAP | Base64.URL_SAFE));
                    }
                    long lastHonorTime = sharedPreferences.getLong("seed_time", 0L);
                    // Worked case: a seed_time of 0, or one 25 hours old (90,000,000 ms is more
                    // than 86,400,000), triggers a bind, and the cached id is still written into
                    // info below.
                    if (!TextUtils.isEmpty(honoroaid) && (lastHonorTime <= 0 || System.currentTimeMillis() - lastHonorTime > 24 * 60 * 60 * 1000)) {
                        bindOaidService(context,connection);// 有缓存但未记录时间或超过24小时，进行一次bindservice操作
                    }
                }
                if(TextUtils.isEmpty(honoroaid)){
                    bindOaidService(context,connection);//没有缓存，进取bindservice操作
                } else {
                    // A non-empty id from either source is reported as not limited.
                    info.isLimit = false;
                    info.id = honoroaid;
                    AdUtils.logInfo("AdvertisingIdPlatform use global oaid");
                }
            }catch (Exception e){
                bindOaidService(context,connection);//无法读取全局变量，进取bindservice操作
            }
            return info;
        }
        return null;
    }

    private static void bindOaidService(Context context, HonorSC connection){
        try {
            AdUtils.logInfo("AdvertisingIdPlatform bindService start");
            // The intent is made explicit by package, so only that one package's service can
            // answer it.
            Intent intent=new Intent("com.hihonor.id.HnOaIdService");
            intent.setPackage("com.hihonor.id");
            context.bindService(intent,connection,Context.BIND_AUTO_CREATE);
            // Blocks the calling thread for at most 2000 ms; whether the latch opened or timed out
            // is not checked, and release runs either way.
            connection.latch.await(2000, TimeUnit.MILLISECONDS);
            connection.release();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AdvertisingIdPlatform", "getAdvertisingIdInfo error=" + e.getMessage());
            // Release also runs on the failure path, so the connection is let go even when
            // bindService or the wait throws.
            connection.release();
        }

    }
}
