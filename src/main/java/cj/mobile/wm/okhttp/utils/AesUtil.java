package cj.mobile.wm.okhttp.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the WM reports: the key is the MD5 of the app token. encrypt uses CBC with an IV made
 * from the MD5 of ivSeed and returns Base64 of IV and cipher text; encryptByt uses ECB.
 */
public class AesUtil {
    private static byte[] md5(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
    }

    public static String encrypt(String ivSeed, String token, String input) {
        try {
            byte[] iv = md5(ivSeed);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(token), "AES"), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(input.getBytes("UTF-8"));
            byte[] out = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encryptByt(byte[] input, String token) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(token), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            return null;
        }
    }
}
