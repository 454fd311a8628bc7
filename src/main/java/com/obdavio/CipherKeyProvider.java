package com.obdavio;

import com.obdavio.adsdk.lib.PtgAdSdk;

import java.security.MessageDigest;

/**
 * The AES key of the global config: the first 16 hex digits of the MD5 of the app key given at
 * init.
 */
public final class CipherKeyProvider {
    private CipherKeyProvider() {
    }

    public static String getKey() {
        return keyFor(PtgAdSdk.getAppKey());
    }

    public static String keyFor(String appKey) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(appKey).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) sb.append(String.format("%02x", b));
            return sb.substring(0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
