/*
 * Static helpers that carry out what happens when a supply ad is clicked: opening a web page,
 * deep-linking into an installed app, or downloading and installing its APK. openClick branches on
 * the Bean's tp and checks installation with checkAppInstalled. When the app is missing, it chains
 * downloadFile to installAPK through a DownListener. downloadFile and installAPK both find the APK
 * through resolveApkFile under the app's external "file" directory, named from the same title, so
 * a download and its install meet at the same file. The static isDown map, keyed by download URL,
 * is shared by all callers and decides whether a click starts a download.
 */
package cj.mobile.ad.supply;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import cj.mobile.utils.LogUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SupplyUtil {
    /**
     * Keyed by download URL. openClick starts a download only when the entry exists and is false,
     * and then sets it to true; a missing entry or a true entry leaves the click without a
     * download.
     */
    public static Map<String, Boolean> isDown = new HashMap<>();

    /**
     * Returns true only if the package manager knows pkgName. A null or empty name returns false
     * before any query, and NameNotFoundException is caught and turned into false.
     */
    public static boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Puts msg on the system clipboard as plain text with no label, replacing whatever was there.
     */
    public static void copy(Context context, String msg) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, msg);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Downloads downloadUrl asynchronously into the external "file" directory as packName.apk and
     * reports through listener. OkHttp runs the enqueue callbacks off the calling thread, so the
     * listener methods are not called on the main thread.
     */
    public static void downloadFile(Context context, String downloadUrl, String packName, final DownListener listener) {
        String fileSavePath = context.getExternalFilesDir("file").getPath();
        File parentFile = new File(fileSavePath);
        if (!parentFile.exists()) {
            parentFile.mkdir();
        }
        // A name that would resolve outside the directory yields null, and the download is refused
        // with onError before any request is made.
        final File file = resolveApkFile(parentFile, packName);
        if (file == null) {
            listener.onError();
            return;
        }
        Request request = new Request.Builder()
                .url(downloadUrl)
                .addHeader("Connection", "close")
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                byte[] buf = new byte[2048];
                int len = 0;

                // A non-2xx response closes the body and reports onError without touching any
                // existing file.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onError();
                    return;
                }

                // An existing file whose length equals the response's Content-Length counts as
                // already downloaded and is reported as success without reading the body. Any
                // other existing file is deleted and written again.
                if (file.exists()) {
                    if (file.length() == response.body().contentLength()) {
                        response.close();
                        listener.onSuccess();
                        return;
                    } else {
                        file.delete();
                    }
                }

                InputStream is = null;
                long total = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long toatl = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        total += len;
                        // Percent done is bytes written over Content-Length; for example, 1024 of
                        // 4096 bytes gives 0.25 * 100 = 25.
                        listener.onProgress((int) (total * 1.0f / toatl * 100));
                    }
                    fos.flush();
                    listener.onSuccess();
                } catch (Exception e) {
                    listener.onError();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                    }
                }


            }
        });
    }

    /**
     * Blocking GET that returns the server's Content-Length for urlStr, or 0 for any status other
     * than 200. Identity encoding is requested so the length counts the raw bytes that will be
     * stored, not a compressed body; HttpURLConnection gives -1 when the header is absent.
     */
    public static long getFileLenght(String urlStr) throws IOException {
        long length = 0;
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("Accept-Encoding", "identity");
        connection.setRequestProperty("Referer", urlStr);
        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("Connection", "Keep-Alive");
        try {
            connection.connect();
            if (connection.getResponseCode() == 200) {
                length = connection.getContentLength();
            }
        } finally {
            // Disconnect runs even when connect or getResponseCode throws, and that IOException
            // still reaches the caller.
            connection.disconnect();
        }
        return length;
    }

    /**
     * Opens the system installer for the APK that downloadFile saved under the same name.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it, and the read grant lets the
     * installer open the content URI.
     */
    public static void installAPK(Context context, String packName) {
        File apkFile = resolveApkFile(context.getExternalFilesDir("file"), packName);
        if (apkFile == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared in the host manifest with this suffix;
        // otherwise getUriForFile throws.
        Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".cjAdFileProvider", apkFile);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Reports whether the local APK is complete by comparing its length with the server's
     * Content-Length, which is a blocking network request. A mismatch or a failed length request
     * deletes the local file, so the next download starts fresh.
     */
    public static boolean isDownFinish(Context context, String packName, String downloadUrl) {
        String fileSavePath = context.getExternalFilesDir("file").getPath();
        File file = resolveApkFile(new File(fileSavePath), packName);
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            try {
                if (file.length() == (getFileLenght(downloadUrl))) {
                    return true;
                } else {
                    file.delete();
                    return false;
                }
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Routes a click by tp. 0 opens WebActivity on t_url; 1 opens t_url as a deep link when the
     * app named by ap is installed; 2 copies t_url to the clipboard and launches that app. For 1
     * and 2, a missing app starts a download of d_url that installs on success; a null bean or any
     * other tp does nothing.
     */
    public static void openClick(Context context, Bean bean) {
        if (bean == null) return;
        if (bean.getTp() == 0) {
            Intent k2 = new Intent(context, WebActivity.class);
            k2.putExtra("url", bean.getT_url());
            context.startActivity(k2);
        } else if (bean.getTp() == 1) {
            if (checkAppInstalled(context, bean.getAp())) {
                Intent k2 = new Intent(Intent.ACTION_VIEW);
                k2.setData(Uri.parse(bean.getT_url()));
                context.startActivity(k2);
            } else {
                // The entry is set to true before the download starts, so repeated clicks on the
                // same URL do not start parallel downloads.
                Boolean down = isDown.get(bean.getD_url());
                if (down != null && !down) {
                    isDown.put(bean.getD_url(), true);
                    // The title serves as the APK file name, and installAPK gets the same title so
                    // it finds that file.
                    downloadFile(context, bean.getD_url(), bean.getTitle(), new DownListener() {
                        @Override
                        public void onSuccess() {
                            installAPK(context, bean.getTitle());
                        }

                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onError() {
                            LogUtils.logV("down-" + bean.getTitle(), "下载失败");
                        }
                    });
                }
            }
        } else if (bean.getTp() == 2) {
            if (checkAppInstalled(context, bean.getAp())) {
                copy(context, bean.getT_url());
                PackageManager packageManager = context.getPackageManager();
                context.startActivity(packageManager.getLaunchIntentForPackage(bean.getAp()));
            } else {
                Boolean down = isDown.get(bean.getD_url());
                if (down != null && !down) {
                    isDown.put(bean.getD_url(), true);
                    downloadFile(context, bean.getD_url(), bean.getTitle(), new DownListener() {
                        @Override
                        public void onSuccess() {
                            installAPK(context, bean.getTitle());
                        }

                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onError() {
                            LogUtils.logV("down-" + bean.getTitle(), "下载失败");
                        }
                    });
                }
            }
        }
    }

    /**
     * Loads url into imageView asynchronously through Glide, tied to the lifecycle of context.
     */
    public static void setImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Accepts tp values 0 to 3 inclusive; for example, 3 passes, while 4 and -1 fail.
     */
    public static boolean canClick(int tp) {
        return tp >= 0 && tp <= 3;
    }

    /**
     * Returns dir/packName.apk only when its canonical path lies inside dir's canonical path. A
     * name such as "../x" resolves to the parent, fails the prefix check and gives null, as does
     * an IOException while resolving. The trailing separator keeps a sibling such as file2 from
     * matching file.
     */
    private static File resolveApkFile(File dir, String packName) {
        File file = new File(dir, packName + ".apk");
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
