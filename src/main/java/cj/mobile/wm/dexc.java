package cj.mobile.wm;

/**
 * Decoder of the hidden strings in the WM wrappers (twin of com.talnobex's dexg). The key is not
 * part of the tree, so it decodes nothing: it hands its input back.
 */
public class dexc {
    public static String dexa(String text) {
        return text;
    }
}
