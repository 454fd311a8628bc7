// Stand-in for AndroidVideoCache's HttpProxyCacheServer (repackaged under cj.mobile.utils.videocache;
// the library is not on Maven Central). It plays videos straight from their URL: getProxyUrl hands
// back a cached copy's file URL when one is in the cache folder, else the URL itself.
package cj.mobile.utils.videocache;

import android.content.Context;

import cj.mobile.utils.videocache.file.FileNameGenerator;
import cj.mobile.utils.videocache.file.Md5FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator names = new Md5FileNameGenerator();

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        File cached = new File(cacheRoot, names.generate(url));
        return cached.exists() ? "file://" + cached.getAbsolutePath() : url;
    }
}
