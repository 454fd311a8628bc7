package cj.mobile.utils.videocache;

import android.content.Context;

/** One video cache proxy for the whole app. */
public class VideoUtils {
    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
