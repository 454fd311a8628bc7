// Stand-in for AndroidVideoCache's LruDiskUsage (repackaged): decides whether the cache may keep
// its files at the given total size and count.
package cj.mobile.utils.videocache.file;

import java.io.File;

public abstract class LruDiskUsage {
    public abstract boolean accept(File file, long totalSize, int totalCount);
}
