/*
 * Declares native methods backed by the SysUtils library, which the static initializer loads when
 * the class is first used; three public wrappers expose the package-private getBoot, getUpdate and
 * getHost.
 */
package com.jalnotra.utils;

public class SystemInfo {

    public static native String d(String content);
    public static native String e(String content);
    public static native int i(Object object, String methodName, String args, int key);
    public static native int s(Object object, String methodName, int key);
    public static native int v(Object object);
    public static native String p(String fragment, String path);
    static native String getBoot();
    static native String getUpdate();
    static native String getHost();
    public static native void doLeakCheckAndExit();

    static {
        // If the library cannot be loaded, the class fails to initialize and no member here can be
        // used.
        System.loadLibrary("SysUtils");
    }

    public static String getNativeBoot() {
        return getBoot();
    }

    public static String getNativeUpdate() {
        return getUpdate();
    }

    public static String getNativeHost() {
        return getHost();
    }
}
