package com.jalnotra.utils;

/**
 * The SDK keeps its player pages and VAST template as hidden strings; this hands its input back
 * unchanged and decodes none of them.
 */
public class Base64Utils {
    public static String getJsFromBase64(String data) {
        return data;
    }
}
