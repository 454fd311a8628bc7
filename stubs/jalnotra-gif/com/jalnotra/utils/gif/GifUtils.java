/*
 * Stand-in for the AdView SDK's bundled GIF helpers: reads a stream whole.
 */
package com.jalnotra.utils.gif;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifUtils {
    public static byte[] isToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null)
            return out.toByteArray();
        try (InputStream stream = in) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = stream.read(buf)) != -1)
                out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
