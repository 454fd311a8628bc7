/*
 * Names a cached file by the MD5 of its URL, computed by ProxyCacheUtils, and appends the URL's
 * extension when getExtension finds a short one.
 */
package cj.mobile.utils.videocache.file;

import android.text.TextUtils;

import cj.mobile.utils.videocache.ProxyCacheUtils;

public class Md5FileNameGenerator implements FileNameGenerator {

    public static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The dot must come after the last slash and leave at most 4 characters: "/a.mp4" gives
        // "mp4", while "/a.abcde" and "a.com/v" give no extension.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        } else {
            extension = "";
        }
        return extension;
    }

}
