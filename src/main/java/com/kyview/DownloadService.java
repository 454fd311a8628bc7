package com.kyview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.utils.AdUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The AdView SDK's download of a clicked app ad: fetches "adview_url" into the app's download
 * folder under the ad's package name, firing the ad's download-start reports before and its
 * downloaded reports after.
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("adview_url"))) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        AdUtils.repScheduler.execute(new Runnable() {
            @Override
            public void run() {
                download(intent);
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    /** The downloaded file, or null when the download failed. */
    File download(Intent intent) {
        report(intent.getStringArrayExtra("downloadstart_report"));
        String name = intent.getStringExtra("package");
        File dir = new File(getFilesDir(), "adview_download");
        File file = new File(dir, (TextUtils.isEmpty(name) ? "app" : name) + ".apk");
        HttpURLConnection conn = null;
        try {
            dir.mkdirs();
            conn = (HttpURLConnection) new URL(intent.getStringExtra("adview_url")).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1)
                    out.write(buf, 0, n);
            }
            report(intent.getStringArrayExtra("downloaded_report"));
            return file;
        } catch (Throwable e) {
            AdUtils.logInfo("download failed: " + e);
            file.delete();
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    private static void report(String[] urls) {
        if (urls != null)
            for (String url : urls)
                AdClickHelper.reportOtherUrls(url);
    }
}
