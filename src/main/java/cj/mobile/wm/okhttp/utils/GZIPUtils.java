package cj.mobile.wm.okhttp.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GZIPUtils {
    /** GZIP of the text in the given charset; null when the text is empty or the charset unknown. */
    public static byte[] compress(String text, String charset) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes(charset));
            gzip.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
