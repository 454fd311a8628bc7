/*
 * An LruDiskUsage whose accept test passes only while the total byte size stays within maxSize,
 * which must be positive and is set at construction; the file and count arguments are ignored.
 */
package cj.mobile.utils.videocache.file;

import java.io.File;

public class TotalSizeLruDiskUsage extends LruDiskUsage {

    public final long maxSize;

    public TotalSizeLruDiskUsage(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        return totalSize <= maxSize;
    }

}
