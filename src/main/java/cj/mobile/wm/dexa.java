package cj.mobile.wm;

import android.content.Context;

import cj.mobile.wm.common.IAdLoader;

/**
 * Gives the WM wrappers the plug-in's ad loader. It is the obfuscated twin of PluginLoader and
 * hands the request on to it.
 */
public class dexa {
    public interface dexb {
        void onLoaded(IAdLoader adLoader);

        void onFailed(String errorMsg);
    }

    public static void dexa(Context context, String adSlotId, final dexb callback) {
        PluginLoader.load(context, adSlotId, new PluginLoader.LoaderCallback() {
            @Override
            public void onLoaded(IAdLoader adLoader) {
                callback.onLoaded(adLoader);
            }

            @Override
            public void onFailed(String msg) {
                callback.onFailed(msg);
            }
        });
    }
}
