package cj.mobile.wm;

import android.content.Context;

/** Where the WM plug-in files are kept, and which of two plug-in versions is newer. */
public class PluginStorage {
    public static String getPluginDir(Context context) {
        return context.getDir("wmplugin", Context.MODE_PRIVATE).getAbsolutePath();
    }

    /** Compares dotted versions part by part; the newer one is returned (a on a tie). */
    public static String getNewerVersion(String a, String b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parse(pa[i]) : 0;
            int y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                return x > y ? a : b;
            }
        }
        return a;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
