/*
 * Downloads one file per call to start. checkUrl follows redirects, validates the response,
 * derives the file name, preallocates the file and asks the DownloadCallback whether to proceed.
 * Only when it returns true does startDownload split the file into workers and run them on a
 * shared thread pool. Progress is kept in the local_dw_video preferences as a record per file plus
 * a running total_size. The singleton holds the context and executor across downloads, and destroy
 * shuts that executor down until the next download recreates it.
 */
package com.jalnotra.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalnotra.utils.AdConstants;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.PrefsUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;

public class DownloadManager {


    /**
     * Error codes passed to onDownloadFailed; ERROR_LENGHT is what checkUrl reports when
     * getDownloadPath returns false.
     */
    public static final int ERROR_LENGHT = 5;
    public static final int ERROR_URLEXCEPTION = 1;
    public static final int ERROR_NETWORKEXCEPTION = 2;
    public static final int ERROR_STROGEEXCEPTION = 3;
    public static final int ERROR_WORKINPROGRESSEXCEPTION = 4;
    /**
     * Values expected from getDownloadStatus: checkUrl stops on ERROR, EXIST and PROGRESS and
     * proceeds on any other value. The _2 and _3 suffixes written to the preference record match
     * PROGRESS and DONE.
     */
    public static final int DOWNLOAD_STATUS_READY = 0;
    public static final int DOWNLOAD_STATUS_EXIST = 1;
    public static final int DOWNLOAD_STATUS_PROGRESS = 2;
    public static final int DOWNLOAD_STATUS_DONE = 3;
    public static final int DOWNLOAD_STATUS_ERROR = -1;
    private static String TAG = "CustomDownloadManager";
    private static DownloadManager instance = null;
    private ExecutorService executor;
    private Context context;

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * The context is stored only on the first call; contexts passed later are ignored.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs checkUrl and startDownload on the calling thread, and startDownload waits on every
     * worker, so the call blocks until the whole file is fetched or fails.
     */
    public void start (DownloadInfo downloadInfo){
        if (TextUtils.isEmpty(downloadInfo.url)) {
            Log.i(TAG, "startDownload: url is null");
            return;
        }
        // A missing callback is rejected here before any network work, so the null checks further
        // down never see one on this path.
        if(downloadInfo.downloadStatusInterface==null){
            throw new IllegalStateException("download status interface is null");
        }
        if (checkUrl(downloadInfo))
            startDownload(downloadInfo);
    }

    /**
     * Workers already queued still run. The next call to startDownload creates a new executor.
     */
    public void destroy() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    private void startDownload(DownloadInfo downloadInfo) {
        Log.i(TAG, "startDownload");
        boolean e = false;
        try {
            // build increments downloadInfo.threadConut once per worker, which is what the
            // completion check below compares against.
            List<DownloadWorker> workers = new DownloadThreadFactory().setmDownloadInfo(downloadInfo).build();
            // The pool is created when absent or shut down, sized by that download's worker count,
            // and reused by later downloads.
            if (executor == null || executor.isShutdown())
                executor = Executors.newFixedThreadPool(workers.size());
            // Record value is millis_length_2, marking the file as in progress before any worker
            // runs.
            PrefsUtils.commitSharedPreferencesValue(
                    context, "local_dw_video", downloadInfo.fileName, System.currentTimeMillis()+"_"+downloadInfo.lenght+"_2");
            // The total grows by this file's length now and is reduced again only if the failed
            // file is deleted below.
            PrefsUtils.addSharedPreferencesValue(context,"local_dw_video","total_size",downloadInfo.lenght);
            List<Future<?>> futures = new ArrayList<>();
            for (DownloadWorker dT : workers) {
                // A worker skipped because the pool was shut down never finishes, so the finish
                // count stays short and the download is treated as failed.
                if (!executor.isShutdown())
                    futures.add(executor.submit(dT));
            }
            // Wait for every worker before the record is marked done.
            for (Future<?> future : futures) {
                // A worker that threw makes get throw ExecutionException, which lands in the catch
                // below as a network error.
                future.get();
            }
            // A worker that failed has reported it itself; its partial file is removed below.
            if (downloadInfo.threadFinishConut < downloadInfo.threadConut)
                e = true;
            else
                PrefsUtils.commitSharedPreferencesValue(
                        context, "local_dw_video", downloadInfo.fileName, System.currentTimeMillis()+"_"+downloadInfo.lenght+"_3");

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            e = true;
            if (downloadInfo.downloadStatusInterface != null)
                downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_NETWORKEXCEPTION);
        } finally {
            // On failure, remove the partial file and its cache record
            if (e) {
                try {
                    // With no file name there is nothing to delete; this return inside finally
                    // ends the method.
                    if (TextUtils.isEmpty(downloadInfo.fileName)) {
                        return;
                    }

                    File file = new File(downloadInfo.filePath + downloadInfo.fileName);
                    // The record and total are rolled back only when the delete succeeds, so a
                    // file that cannot be deleted keeps both.
                    if (file.exists() && file.delete()) {
                        PrefsUtils.deleteSharedPreferencesValue(context, "local_dw_video", downloadInfo.fileName);
                        PrefsUtils.minusSharedPreferencesValue(context,"local_dw_video","total_size",downloadInfo.lenght);
                    }
                } catch (Throwable cleanupError) {
                    cleanupError.printStackTrace();
                }
            }

        }

    }

    /**
     * Returns true only when the download should go ahead; each false path has already told the
     * callback why, through onDownloadFinished, onDownloadExist or onDownloadFailed. Side effects
     * on downloadInfo (path, length, range support, name) are what DownloadThreadFactory and
     * startDownload rely on.
     */
    private Boolean checkUrl(DownloadInfo downloadInfo) {
        Log.i(TAG, "checkUrl" + downloadInfo.url);
        HttpURLConnection connection = null;
        RandomAccessFile accessFile = null;
        boolean isFirst = true;
        downloadInfo.filePath = AdConstants.DOWNLOAD_VIDEO_PATH;

        Boolean result;
        try {
            String filename;
            // HTML content is not downloaded: the URL itself is reported as finished and no
            // connection is opened.
            if (downloadInfo.isHtml) {
                if(downloadInfo.downloadStatusInterface!=null)
                    downloadInfo.downloadStatusInterface.onDownloadFinished(downloadInfo.pos,downloadInfo.creativePos,downloadInfo.url);
                result=false;
            } else{
                int code = 0;
                URL url = new URL(downloadInfo.url);
                Set<String> visitedUrls = new HashSet<>();
                visitedUrls.add(url.toString());
                // Follow 302 redirects until the final location is reached
                while (isFirst || 302 == code){
                    // HttpURLConnection follows same-protocol redirects itself by default, so this
                    // loop handles the 302 responses it passes back, such as those switching
                    // between http and https.
                    isFirst=false;
                    if (connection != null)
                        connection.disconnect();
                    if (url.getProtocol().startsWith("https")) {
                        connection = (HttpsURLConnection) url.openConnection();
                    } else {
                        connection = (HttpURLConnection) url.openConnection();
                    }
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // getResponseCode sends the request; a network failure here throws and is
                    // reported as ERROR_NETWORKEXCEPTION.
                    code = connection.getResponseCode();
                    // Location is read on every response, but only a 302 keeps the loop going;
                    // after the loop the final address comes from connection.getURL.
                    String location = connection.getHeaderField("Location");
                    if(!TextUtils.isEmpty(location))
                        url = new URL(location);
                    // Example: A redirects to B, B back to A; A is already in the set, so the
                    // IOException ends the loop instead of cycling forever.
                    if (302 == code && !visitedUrls.add(url.toString()))
                        throw new IOException("redirect does not lead to a new location: " + url);
                }

                // Only 4xx and 5xx are rejected; other codes such as 206 or 304 continue.
                if (code >= 400) {

                    if (downloadInfo.downloadStatusInterface != null) {
                        downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_URLEXCEPTION);
                    }

                    result = false;
                    return result;
                } else {
                    // getContentLength gives -1 when the server sends no usable length.
                    downloadInfo.lenght = (long) connection.getContentLength();
                    URL realUrl = connection.getURL();
                    // Example: path /media/clip.mp4 keeps clip.mp4, and the stored name is that
                    // string's hashCode in decimal, so equal last segments from different hosts
                    // share one file name.
                    filename = realUrl.getPath();
                    if (filename.contains("/")) {
                        filename = filename.substring(filename.lastIndexOf("/") + 1, filename.length());
                    }
                    filename = "" + filename.hashCode();
                    Map<String, List<String>> headerFields = connection.getHeaderFields();
                    Set<String> headerKeys = headerFields.keySet();
                    // Only the presence of the Accept-Ranges header is checked; its value is not
                    // read.
                    downloadInfo.isSupportMultiThread = headerKeys.contains("Accept-Ranges");
                    if (downloadInfo.downloadStatusInterface == null) {
                        result = false;
                        return result;
                    } else {
                        boolean pathCreated = downloadInfo.downloadStatusInterface.getDownloadPath(downloadInfo.url,filename);
                        if (!pathCreated) {
                            downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_LENGHT);
                            result = false;
                            return result;
                        } else {
                            downloadInfo.fileName = filename;
                            // Only a 200 response is length-checked and preallocated; other
                            // accepted codes skip both.
                            if (code == 200) {
                                if (downloadInfo.lenght <= 0L) {
                                    downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_URLEXCEPTION);
                                    result = false;
                                    return result;
                                }

                                // rwd mode writes file content synchronously to storage; setLength
                                // reserves the full size so range workers can write at their own
                                // offsets.
                                accessFile = new RandomAccessFile(new File(downloadInfo.filePath, downloadInfo.fileName), "rwd");
                                accessFile.setLength(downloadInfo.lenght);
                            }

                            int status = downloadInfo.downloadStatusInterface.getDownloadStatus(downloadInfo.url, filename, downloadInfo.lenght);
                            switch (status) {
                                case DOWNLOAD_STATUS_ERROR:
                                    AdUtils.logInfo("status=DOWNLOAD_STATUS_ERROR");
                                    downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_STROGEEXCEPTION);
                                    result = false;
                                    return result;
                                case DOWNLOAD_STATUS_EXIST:
                                    AdUtils.logInfo("status=DOWNLOAD_STATUS_EXIST");
                                    downloadInfo.downloadStatusInterface.onDownloadExist(downloadInfo.pos, downloadInfo.creativePos, downloadInfo.filePath + filename);
                                    result = false;
                                    return result;
                                case DOWNLOAD_STATUS_PROGRESS:
                                    AdUtils.logInfo("status=DOWNLOAD_STATUS_PROGRESS");
                                    downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_WORKINPROGRESSEXCEPTION);
                                    result = false;
                                    return result;
                                default:
                                    // checkCacheSize decides whether storage can take lenght more
                                    // bytes; false is reported as a storage error.
                                    if (!downloadInfo.downloadStatusInterface.checkCacheSize(downloadInfo.lenght)) {
                                        AdUtils.logInfo("status=retry too times or del failed");
                                        downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_STROGEEXCEPTION);
                                        result = false;
                                        return result;
                                    } else {
                                        downloadInfo.downloadStatusInterface.onDownloadStart(downloadInfo.pos, downloadInfo.creativePos);
                                        result = true;
                                        return result;
                                    }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any exception, including the redirect-loop IOException and file errors, is reported
            // once as a network error.
            throwable.printStackTrace();
            if (downloadInfo.downloadStatusInterface != null) {
                downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_NETWORKEXCEPTION);
                return false;
            }
        } finally {
            // Runs after every return above, so the preallocated file and connection are released
            // on every path.
            try {
                if (accessFile != null)
                    accessFile.close();
                if (connection != null)
                    connection.disconnect();
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }

        }

        // Reached only when an exception occurred and there was no callback to report it to.
        return false;
    }


}
