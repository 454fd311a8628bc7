package com.welbetia.sdk.download;

import com.welbetia.sdk.log.AdLogger;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One file download into dir/name. Its progress (this mission as JSON) is kept in the progress
 * file beside it, so a paused or broken download resumes with a Range request when the server
 * allowed partial content.
 */
public class DownloadMission {
    public static final int IDLE = 0, RUNNING = 1, PAUSED = 2, DONE = 3, CANCELLED = 4, FAILED = 5;
    private static final AtomicInteger ids = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    public int missionId;
    public String url;
    public String dir;
    public String name;
    public String progressDir;
    public String progressName;
    public long downloaded;
    public long total = -1;
    public boolean resumeable;
    public boolean partialSupported;
    public volatile int state = IDLE;
    public transient File progressFile;
    public transient Map params;
    public transient MissionNotifier notifier;

    public DownloadMission(String url, String dir, String name, String progressDir, String progressName) {
        this.missionId = ids.incrementAndGet();
        this.url = url;
        this.dir = dir;
        this.name = name;
        this.progressDir = progressDir;
        this.progressName = progressName;
        this.progressFile = resolveProgressFile();
    }

    /** Makes the folder and the (empty) file; false when either cannot be made. */
    public static boolean prepareFile(String dir, String name) {
        try {
            File folder = new File(dir);
            if (!folder.exists() && !folder.mkdirs()) return false;
            File file = new File(folder, name);
            return file.exists() || file.createNewFile();
        } catch (Exception e) {
            return false;
        }
    }

    public File targetFile() {
        return dir == null || name == null ? null : new File(dir, name);
    }

    public File resolveProgressFile() {
        return new File(progressDir, progressName);
    }

    public void reset() {
        downloaded = 0;
        total = -1;
        resumeable = false;
        partialSupported = false;
        File target = targetFile();
        if (target != null && target.exists()) target.delete();
        prepareFile(dir, name);
        if (progressFile != null) progressFile.delete();
    }

    public void start(ExecutorService executor) {
        state = RUNNING;
        if (notifier != null) notifier.onProgress();
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(15000);
            if (downloaded > 0) con.setRequestProperty("Range", "bytes=" + downloaded + "-");
            int code = con.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                downloaded = 0;
                total = con.getContentLengthLong();
                partialSupported = "bytes".equals(con.getHeaderField("Accept-Ranges"));
            } else if (code == HttpURLConnection.HTTP_PARTIAL) {
                partialSupported = true;
                long rest = con.getContentLengthLong();
                total = rest < 0 ? -1 : downloaded + rest;
            } else {
                throw new IllegalStateException("http " + code);
            }
            resumeable = true;
            try (InputStream in = con.getInputStream(); RandomAccessFile out = new RandomAccessFile(targetFile(), "rw")) {
                out.seek(downloaded);
                byte[] buf = new byte[8192];
                int n;
                while (state == RUNNING && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    downloaded += n;
                    saveProgress();
                    if (notifier != null) notifier.onProgress();
                }
            }
            if (state == RUNNING) {
                state = DONE;
                progressFile.delete();
            }
        } catch (Exception e) {
            AdLogger.errorTag("DownloadMission", "download failed: " + e);
            if (state == RUNNING) state = FAILED;
            saveProgress();
        } finally {
            if (con != null) con.disconnect();
        }
        if (notifier != null) notifier.onProgress();
    }

    private synchronized void saveProgress() {
        if (state == CANCELLED) return;
        try {
            JsonModels.storage.writeText(progressFile, JsonModels.toJson(this));
        } catch (Exception ignored) {
        }
    }

    public void pause() {
        if (state == RUNNING) state = PAUSED;
        if (notifier != null) notifier.onProgress();
    }

    public void cancel() {
        synchronized (this) {
            state = CANCELLED;
            File target = targetFile();
            if (target != null) target.delete();
            if (progressFile != null) progressFile.delete();
        }
        if (notifier != null) notifier.cancel();
    }
}
