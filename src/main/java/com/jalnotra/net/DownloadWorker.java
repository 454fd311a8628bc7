package com.jalnotra.net;

import com.jalnotra.utils.AdUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one segment into its place in the file; the last worker to finish reports the file.
 */
public class DownloadWorker implements Runnable {
    private final DownloadSegment segment;
    private final DownloadInfo info;

    public DownloadWorker(DownloadSegment segment, DownloadInfo info) {
        this.segment = segment;
        this.info = info;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try (RandomAccessFile file = new RandomAccessFile(new File(info.filePath, info.fileName), "rwd")) {
            conn = (HttpURLConnection) new URL(segment.url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (info.isSupportMultiThread)
                conn.setRequestProperty("Range", "bytes=" + segment.start + "-" + segment.end);
            file.seek(segment.start);
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1)
                    file.write(buf, 0, n);
            }
            boolean last;
            synchronized (info) {
                info.threadFinishConut++;
                last = info.threadFinishConut >= info.threadConut;
            }
            if (last && info.downloadStatusInterface != null)
                info.downloadStatusInterface.onDownloadFinished(info.pos, info.creativePos, info.filePath + info.fileName);
        } catch (Throwable e) {
            AdUtils.logInfo("download failed " + segment.url + ": " + e);
            if (info.downloadStatusInterface != null)
                info.downloadStatusInterface.onDownloadFailed(info.pos, info.creativePos, DownloadManager.ERROR_NETWORKEXCEPTION);
        }
    }
}
