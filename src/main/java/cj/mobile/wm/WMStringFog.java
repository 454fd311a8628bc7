/*
 * Static helpers that hand every string to one shared WMStringFogImpl, passing the same fixed
 * second argument to decrypt, encrypt and overflow.
 */
package cj.mobile.wm;

import cj.mobile.wm.appsdkdex.crypt.WMStringFogImpl;

public final class WMStringFog {

    public static final WMStringFogImpl stringFog = new WMStringFogImpl();

    public static String decrypt(final String key) {
        return stringFog.decrypt(key, "WM");
    }

    public static String encrypt(final String key) {
        return stringFog.encrypt(key, "WM");
    }

    public static boolean isOverflow(String encryptedKey) {
        return stringFog.overflow(encryptedKey, "WM");
    }
}
