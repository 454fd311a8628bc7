/*
 * Encrypts a string with AES in ECB mode with PKCS7 padding. It then Base64-encodes the bytes and
 * URL-encodes that text, so it can go into a URL. Any failure is logged and returns an empty
 * string.
 */
package com.bririvan.sdk.util;

import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public static String encryptedResult="";
    public static String encrypt(String source) {
        try {
            byte[] raw = "".getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            // NO_WRAP keeps the Base64 text on one line, with no newline characters.
            String encoded=Base64.encodeToString(cipher.doFinal(source.getBytes("UTF-8")),Base64.NO_WRAP);
            // URL encoding escapes the '+', '/' and '=' that Base64 can produce.
            return URLEncoder.encode(encoded,"UTF-8");
        } catch (Throwable e) {
            AdLogger.error("AES加密->Exception : " + e);
            return "";
        }
    }
}
