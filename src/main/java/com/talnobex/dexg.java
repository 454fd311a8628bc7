package com.talnobex;

/**
 * The SDK's string decoder. Its strings stay hidden: this decoder hands its input back unchanged.
 */
public class dexg {
    public static String dexa(String s) {
        return s;
    }
}
