package com.valnolix.ads.common.cryptor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** How a stored value is written and read back: Base64 of its UTF-8 bytes. */
public class StringEncryptor {
    public static String encode(String value) {
        if (value == null) return "";
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
