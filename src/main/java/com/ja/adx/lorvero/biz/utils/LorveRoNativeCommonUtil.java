/*
 * Loads the native-lorvero-common library once, when the class initializes, and exposes one shared
 * instance. Its getNativeInfo returns the string from the native call A, or "" if the library
 * failed to load or the call threw.
 */
package com.ja.adx.lorvero.biz.utils;

public class LorveRoNativeCommonUtil {

    private static boolean libraryLoaded;

    static {
        libraryLoaded = true;
        try {
            System.loadLibrary("native-lorvero-common");
        } catch (Throwable e) {
            libraryLoaded = false;
        }
    }

    private static abstract class InstanceHolder {

        private static LorveRoNativeCommonUtil instance = new LorveRoNativeCommonUtil();

    }

    public static LorveRoNativeCommonUtil getInstance() {
        return InstanceHolder.instance;
    }

    private LorveRoNativeCommonUtil() {

    }

    public String getNativeInfo() {
        if (!libraryLoaded) {
            return "";
        }
        String info = "";
        try {
            info = A();
        } catch (Throwable e) {
        }
        return info;
    }

    private native String A();

}
