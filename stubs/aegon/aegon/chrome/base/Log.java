// Stand-in for aegon's (the Kuaishou SDK's bundled Chromium base) Log: hands on to android.util.Log.
package aegon.chrome.base;

public final class Log {
    private Log() {
    }

    public static int e(String tag, String msg) { return android.util.Log.e(tag, msg); }
}
