/*
 * Splits one DownloadInfo into DownloadWorker instances, each given a DownloadSegment byte range.
 * The number of ranges equals the CPU core count found under /sys. A single whole-file worker is
 * used when the server lacks range support or the file is shorter than that count.
 * setmDownloadInfo must be called before build.
 */
package com.jalnotra.net;

import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.util.LinkedList;
import java.util.List;

public class DownloadThreadFactory {

    private int threadCount;
    private static String TAG = "DownloadThreadFactory";
    private DownloadInfo info;

    public DownloadThreadFactory() {
        this.threadCount = 4;
        // The core count replaces the default; getCpuCoreCount itself falls back to 4 when the
        // directory cannot be listed.
        this.threadCount = getCpuCoreCount();
    }

    public DownloadThreadFactory setmDownloadInfo(DownloadInfo mDownloadInfo) {
        this.info = mDownloadInfo;
        return this;
    }

    public List<DownloadWorker> build() {
        Log.i(TAG, "build: ");
        List threads = new LinkedList<>();
        if (info == null)
            return threads;
        // Example: lenght 3 with 4 cores gives 3 / 4 = 0, so one segment covering 0 to lenght is
        // used.
        if (!info.isSupportMultiThread || info.lenght / threadCount <= 0L) {
            DownloadSegment segment = new DownloadSegment(0, info.url);
            segment.end = info.lenght;
            DownloadWorker worker = new DownloadWorker(segment, info);
            info.threadConut++;
            threads.add(worker);
            return threads;
        }
        // Example: lenght 1000 on 4 cores gives blockSize 250 and ranges 0-249, 250-499, 500-749
        // and 750-1000. When lenght is smaller than threadCount or unknown, the single worker
        // above is used instead.
        long blockSize = info.lenght / threadCount;
        if (blockSize > 0L) {
            for (long i = 0L; i < threadCount; ++i) {
                // Start and end are inclusive: segment i covers blockSize*i to blockSize*(i+1)-1.
                // With lenght 1003 on 4 cores, the last segment absorbs the remainder as 750-1003.
                DownloadSegment segment = new DownloadSegment(i, info.url, blockSize * i, (i + 1L) * blockSize - 1L);
                // The last segment runs to the end of the file
                if (i == threadCount - 1)
                    segment.end = info.lenght;
                DownloadWorker worker = new DownloadWorker(segment, info);
                info.threadConut++;
                threads.add(worker);
            }
        }
        return threads;
    }

    // Accepts the per-core directories named "cpu" followed by digits
    private static final FileFilter CPU_DIR_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            // Characters after cpu must all be digits 0-9, so cpu0 passes while cpufreq and
            // cpuidle fail; plain cpu passes because the loop has nothing to check.
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); ++i) {
                    if (path.charAt(i) < 48 || path.charAt(i) > 57) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    };

    private static int getCpuCoreCount() {
        int count = 4;

        try {
            // Counts matching entries in the listing; listFiles returns null for an unreadable
            // directory, and the resulting NullPointerException leaves the default of 4.
            count = (new File("/sys/devices/system/cpu/")).listFiles(CPU_DIR_FILTER).length;
        } catch (SecurityException ignored) {
        } catch (NullPointerException ignored) {
        }
        Log.i("DownloadService", "getNumberOfCPUCores "+count);
        return count;
    }
}
