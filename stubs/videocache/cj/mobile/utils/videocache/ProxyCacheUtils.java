// Stand-in for AndroidVideoCache's ProxyCacheUtils (repackaged): the MD5 that names cache files.
package cj.mobile.utils.videocache;

import java.security.MessageDigest;

public class ProxyCacheUtils {
    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
