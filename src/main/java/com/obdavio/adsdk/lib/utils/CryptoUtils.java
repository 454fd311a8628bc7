package com.obdavio.adsdk.lib.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the global config that the server sends encrypted, and the decoder of the SDK's hidden
 * names (written to decode nothing: it hands its input back).
 */
public final class CryptoUtils {
    private static final String AES = "AES/ECB/PKCS5Padding";

    private CryptoUtils() {
    }

    public static String decode(String encoded) {
        return encoded;
    }

    public static String decrypt(String key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    public static byte[] encrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }
}
