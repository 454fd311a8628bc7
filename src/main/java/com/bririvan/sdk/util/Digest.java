package com.bririvan.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Hex digests of ids and urls. */
public class Digest {

    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A file-name-safe key for a url. */
    public static String hash(String text) {
        return md5(text);
    }
}
