package cj.mobile.wm;

/**
 * Decoder of the WM plug-in's hidden strings. The key is not part of the tree, so it decodes
 * nothing: it hands its input back.
 */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
