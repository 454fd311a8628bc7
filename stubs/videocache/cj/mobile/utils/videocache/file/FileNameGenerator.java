// Stand-in for AndroidVideoCache's FileNameGenerator (repackaged): names the cache file of a URL.
package cj.mobile.utils.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
