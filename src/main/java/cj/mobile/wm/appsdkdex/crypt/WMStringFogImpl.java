package cj.mobile.wm.appsdkdex.crypt;

/**
 * Behind WMStringFog. The key is not part of the tree, so it decodes and encodes nothing: each
 * call hands its input back.
 */
public class WMStringFogImpl {
    public String decrypt(String data, String key) {
        return data;
    }

    public String encrypt(String data, String key) {
        return data;
    }

    public boolean overflow(String data, String key) {
        return false;
    }
}
