/*
 * Manages the SDK's on-disk storage: folders for ad videos and downloaded APKs under the app's
 * external files area (falling back to internal storage), a delayed cleanup job that removes stale
 * videos and every APK, and protobuf config files plus a package-name list kept in internal
 * storage. Video download files carry a creation timestamp in their names, which the cleanup later
 * parses to judge expiry, so newVideoDownloadFile and deleteExpiredVideos must agree on the
 * "hash-timestamp" layout. The config loaders parse the files that writeConfigFile produced and
 * pass the result to the config managers held by SdkEnvironment. The cleanup, load and app-list
 * save methods catch and log their errors rather than throwing.
 */
package com.bririvan.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.Configuration;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionConfiguration;
import com.bririvan.sdk.config2.UnionConfigManager;
import com.bririvan.sdk.constant.AdConstants;
import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.service.ConfigManager;
import com.bririvan.sdk.service.SdkEnvironment;
import com.google.protobuf.CodedInputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 本地缓存的广告资源
 * 包括视频缓存,APK下载,更新配置本地写入
 */
public class FileCache {

    /**
     * 获取广告资源缓存目录
     */
    public static File getAdsDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; otherwise the
        // platform creates and returns the app-specific external folder.
        File external = context.getExternalFilesDir("domob/ads");
        if (external != null) {
            return external;
        }

        AdLogger.error("外部存储不可用,回退到内部存储");
        // The fallback mirrors the external path under the internal files directory; a failed
        // mkdirs is only logged, so callers can receive a File that does not exist.
        File internal = new File(context.getFilesDir(), "domob/ads");
        if (!internal.exists() && !internal.mkdirs()) {
            AdLogger.error("内部存储回退目录创建失败: " + internal);
        }
        return internal;
    }

    /**
     * 删除过期的视频文件和APK文件
     */
    public static void scheduleExpiredCleanup(Context context) {
        try {
            // Runs once, CLEANUP_DELAY_MS after this call, on the shared timer executor; the outer
            // catch only sees scheduling failures, since both delete methods catch their own
            // errors.
            SdkEnvironment.getTimerExecutor().schedule(() -> {
                AdLogger.debug("开始删除本地缓存文件");
                //删除过期的视频库
                FileCache.deleteExpiredVideos(FileCache.getVideoCacheDir(context).getPath());
                //删除Apk文件
                FileCache.deleteAllFiles(FileCache.getApkDownloadDir(context).getPath());

            }, AdConstants.CLEANUP_DELAY_MS, TimeUnit.MILLISECONDS);

        } catch (Throwable th) {
            AdLogger.error("初始化删除过期文件异常: " + th);
        }
    }

    /**
     * 获取视频缓存目录
     */
    public static File getVideoCacheDir(Context context) {
        File path = getAdsDir(context);
        // Created on demand; as in getAdsDir, a failed mkdirs is logged but the File is still
        // returned.
        File file = new File(path, "video");
        if (!file.exists() && !file.mkdirs()) {
            AdLogger.error("视频缓存目录创建失败: " + file);
        }
        return file;
    }

    /**
     * 获取apk下载目录
     */
    public static File getApkDownloadDir(Context context) {
        File rootFile = FileCache.getAdsDir(context);
        // Everything directly inside this folder is removed by the delayed cleanup, whatever its
        // age.
        File apkFile = new File(rootFile, "downloadApp");
        if (!apkFile.exists() && !apkFile.mkdirs()) {
            AdLogger.error("apk下载目录创建失败: " + apkFile);
        }
        return apkFile;
    }

    /**
     * 生成视频下载文件
     */
    public static File newVideoDownloadFile(Context context, String url) {
        File video = getVideoCacheDir(context);
        // Names follow hash-timestamp+extension+".download", e.g. "abc-1000.mp4.download";
        // deleteExpiredVideos reads the timestamp from the part after the first '-'.
        String hash = Digest.hash(url);
        String ts = "" + System.currentTimeMillis();
        // With an empty digest the timestamp doubles as the hash, giving names like
        // "1000-1000.mp4.download", which still parse during cleanup.
        if (TextUtils.isEmpty(hash)) {
            hash = ts;
        }
        String name = hash + "-" + ts + getUrlExtension(url) + ".download";
        return new File(video, name);
    }

    /**
     * Returns the last path segment's extension, dot included, when it is at most five characters
     * long, otherwise ".mp4".
     */
    public static String getUrlExtension(String url) {
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot != -1 && dot > slash && dot + 2 + 4 > url.length()) {
            return url.substring(dot);
        }
        return ".mp4";
    }

    /**
     * 定时删除apk文件
     * @param path
     */
    public static void deleteAllFiles(String path) {
        // Null, empty, missing or non-directory paths return silently, and any throwable is caught
        // and logged.
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }

            File rootFile = new File(path);
            if (!rootFile.exists() || !rootFile.isDirectory()) {
                return;
            }

            // Only direct children are deleted; File.delete fails on a non-empty subfolder, and
            // that result is merely logged.
            File[] files = rootFile.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }

            for (File file : files) {
                if (file != null && file.exists()) {
                    boolean delete = file.delete();
                    AdLogger.debug(file.getName() + " 删除结果 : " + delete);
                }
            }
        } catch (Throwable th) {
            AdLogger.error("删除 " + path + " 文件出现异常 : " + th);
        }
    }

    /**
     * 删除本地的过期视频文件
     * @param path
     */
    public static void deleteExpiredVideos(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }

            File rootFile = new File(path);
            if (!rootFile.exists() || !rootFile.isDirectory()) {
                return;
            }

            File[] files = rootFile.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }

            for (File file : files) {
                if (null == file) {
                    continue;
                }
                try {
                    if (!file.exists()) {
                        continue;
                    }
                    String fileName = file.getName();
                    if (TextUtils.isEmpty(fileName)) {
                        continue;
                    }
                    try {
                        //本地视频文件名称
                        AdLogger.debug("本地视频缓存文件 : " + fileName);
                        // Names still ending in ".download" are removed on every cleanup run,
                        // regardless of their age.
                        if(fileName.endsWith(".download")){//下载未完成的也删除
                            boolean delete = file.delete();
                            AdLogger.debug(fileName + " 未下载完成的视频删除结果 : " + delete);
                        }else {
                            // For "abc-1000.mp4" the split gives ["abc", "1000.mp4"]; a name with
                            // no '-' is kept untouched.
                            String[] timeStr = fileName.split("-");
                            if(null == timeStr || timeStr.length <= 1){
                                continue;
                            }
                            String timeStamp = timeStr[1];
                            if(TextUtils.isEmpty(timeStamp)){
                                continue;
                            }
                            // Cuts the extension off the stamp at its first dot, e.g.
                            // "h-1000.mp4" splits to "1000.mp4" and leaves "1000". A stamp that
                            // is not a number makes Long.valueOf throw, and the inner catch logs
                            // it and keeps the file.
                            int extDot = timeStamp.indexOf('.');
                            if (extDot != -1) {
                                timeStamp = timeStamp.substring(0, extDot);
                            }
                            if(TextUtils.isEmpty(timeStamp)){
                                continue;
                            }
                            Long aLong = Long.valueOf(timeStamp);
                            //视频有效期
                            Long allTime = aLong + AdConstants.VIDEO_EXPIRE_MS;
                            AdLogger.debug("本地视频文件名的时间戳 : "+ timeStamp + ",有效期至 : " +
                                    CommonUtils.formatTime(allTime));
                            long nowTime = System.currentTimeMillis();
                            if (allTime < nowTime) {//过期
                                boolean delete = file.delete();
                                AdLogger.debug(fileName + " 本地视频删除结果 : " + delete);
                            }
                        }
                    } catch (Throwable e) {
                        // Per-file catch: a bad name only skips that file, and the loop carries on
                        // with the rest.
                        AdLogger.error("删除 " + fileName + "本地视频文件异常 : " + e);
                    }
                } catch (Throwable e) {
                    AdLogger.error(file + " 文件处理时出现异常");
                }

            }
        } catch (Throwable th) {
            AdLogger.error("删除本地视频库出现异常 : " + th);
        }
    }

    // ================= 多盟本地配置文件存储 =================

    /**
     * 获取SDK配置文件存储目录
     */
    public static File getConfigDir(Context context) {
        // Config lives in internal storage even when ads use external storage, so the external
        // fallback in getAdsDir does not affect it.
        File dir = new File(context.getFilesDir(), "domob/ads/config2");
        if (!dir.exists() && !dir.mkdirs()) {
            AdLogger.error("内部存储空间配置目录创建失败");
        }
        return dir;
    }

    /**
     * 多盟配置文件的存储路径
     */
    public static File getAdConfigFile(Context context) {
        return new File(getConfigDir(context), "dm_ad_config.pb");
    }

    /**
     * 聚合配置文件的存储路径
     */
    public static File getPlatformConfigFile(Context context) {
        return new File(getConfigDir(context), "dm_platform_config.pb");
    }

    /**
     * 加载并应用本地多盟配置信息
     */
    public static void loadLocalConfig(Context context) {
        try {
            if (context == null) {
                AdLogger.error("多盟本地配置读取失败,上下文为空");
                return;
            }

            File file = FileCache.getAdConfigFile(context);
            if (!file.exists() || file.length() == 0) {
                AdLogger.error("多盟配置文件不存在,跳过读取");
                return;
            }

            // The inner catch covers open, parse and apply failures; the outer one covers failures
            // before the stream is opened.
            try (FileInputStream inputStream = new FileInputStream(file)) {
                //解析
                CodedInputStream input = CodedInputStream.newInstance(inputStream);
                // Sets the parser's total-size cap to the int maximum so a large file is not
                // rejected for its size.
                input.setSizeLimit(Integer.MAX_VALUE);
                Configuration.ConfigurationResponse response = Configuration.ConfigurationResponse.parseFrom(input);
                if (null != response) {
                    Config.Configuration configuration = response.getConfiguration();
                    if (null != configuration) {
                        // The full config is written to the log only in pre-release mode.
                        if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                            AdLogger.debug("多盟SDK本地配置文件内容 : " + configuration);
                        }
                        //应用配置
                        ConfigManager.applyConfig(configuration);
                        // Recorded only after applyConfig returns normally; a throw from it skips
                        // this record and lands in the inner catch.
                        SdkEnvironment.getDeviceInfo().record("多盟本地配置读取完成", true);
                    }
                }
            } catch (Throwable th) {
                AdLogger.error("读取多盟本地配置异常: " + th);
            }
        } catch (Throwable th) {
            AdLogger.error("读取多盟SDK本地配置异常 : " + th);
        }
    }

    /**
     * 加载并应用本地聚合SDK配置信息
     */
    public static void loadUnionLocalConfig(Context context) {
        try {
            // Both the context and the union manager from SdkEnvironment must be present before
            // the file is even looked up.
            final UnionConfigManager platform = SdkEnvironment.getTracker();
            if (null == context || null == platform) {
                AdLogger.error("platform配置对象为空,不读取聚合配置,context是否为空: " + (null == context));
                return;
            }

            File file = FileCache.getPlatformConfigFile(context);
            if (!file.exists() || file.length() == 0) {
                AdLogger.error("聚合配置文件不存在,跳过读取");
                return;
            }
            try (FileInputStream inputStream = new FileInputStream(file)) {
                //解析
                CodedInputStream input = CodedInputStream.newInstance(inputStream);
                input.setSizeLimit(Integer.MAX_VALUE);
                // Same parse path as loadLocalConfig; the DSP option list is handed to the manager
                // before the full configuration is applied.
                UnionConfiguration.UnionConfigurationResponse response = UnionConfiguration.UnionConfigurationResponse.parseFrom(input);
                if (null != response) {
                    UnionConfig.UnionConfiguration unionConfiguration = response.getUnionConfiguration();
                    if (null != unionConfiguration) {
                        if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                            AdLogger.debug("聚合SDK本地配置文件内容 : " + unionConfiguration);
                        }
                        //DSP配置信息
                        platform.setUnionDspOptions(unionConfiguration.getUnionDspOptionList());
                        //聚合配置
                        platform.applyConfiguration(unionConfiguration);
                    }
                }

            } catch (Throwable th) {
                AdLogger.error("读取聚合本地配置异常 : " + th);
            }
        } catch (Throwable th) {
            AdLogger.error("读取聚合SDK本地配置异常 : " + th);
        }
    }

    /**
     * 配置文件写入本地
     * @param configFile       写入的目标文件
     * @param configByteArray  序列化为二进制字节后的数据
     * @param logPrefix        日志类型
     */
    public static void writeConfigFile(File configFile, byte[] configByteArray, String logPrefix) {
        // A null file or array skips the write and leaves any existing file intact.
        if (null == configFile || null == configByteArray) {
            AdLogger.error(logPrefix + "配置写入参数为空,跳过");
            return;
        }
        // append=false truncates earlier contents, and sync forces the bytes to storage before the
        // success log. Only IOException is caught here, so other throwables reach the caller.
        try (FileOutputStream fos = new FileOutputStream(configFile, false)) {
            fos.write(configByteArray);
            fos.getFD().sync();
            AdLogger.info(logPrefix + "配置 已成功写入本地");
        } catch (IOException e) {
            AdLogger.error(logPrefix + "配置 写入文件异常 : " + e);
        }
    }

    // ================= 启动包名列表存储 =================

    public static File getAppStartListFile(Context context) {
        return new File(getConfigDir(context), "dm_app_start_list.txt");
    }

    /**
     * 存入app启动包名到本地
     */
    public static void saveAppStartList(Context context, List<String> list) {
        // A null or empty list returns without touching the file, so a previously saved list stays
        // in place.
        if (null == context || null == list || list.isEmpty()) {
            return;
        }
        // Returns at once and writes later on the worker executor; the list is read when the task
        // runs, not when this method is called.
        SdkEnvironment.getWorkerExecutor().submit(() -> {
            try {
                File file = getAppStartListFile(context);
                try (FileOutputStream fos = new FileOutputStream(file, false)) {
                    // One package name per line, each followed by a newline; blank entries are
                    // skipped, yet the logged count is list.size() and includes them.
                    StringBuilder json = new StringBuilder();
                    for (String pkg : list) {
                        if (!TextUtils.isEmpty(pkg)) {
                            json.append(pkg).append('\n');
                        }
                    }
                    fos.write(json.toString().getBytes(StandardCharsets.UTF_8));
                    fos.getFD().sync();
                    AdLogger.info("app启动存入本地完成,数量: " + list.size());
                } catch (Throwable th) {
                    AdLogger.error("app启动存入本地异常: " + th);
                }
            } catch (Throwable th) {
                AdLogger.error("app启动存入异常,文件不存在: " + th);
            }
        });
    }

    /**
     * 获取存储app启动包名列表
     */
    public static List<String> loadAppStartList(Context context) {
        try {
            // A null context or a missing or empty file yields an empty list, not null.
            List<String> list = new ArrayList<>();
            if (null == context) {
                return list;
            }

            File file = FileCache.getAppStartListFile(context);
            if (!file.exists() || file.length() == 0) {
                AdLogger.debug("app启动文件不存在,跳过读取");
                return list;
            }

            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                String line;
                // Lines are trimmed and blanks dropped, matching the one-per-line format written
                // by saveAppStartList.
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (!TextUtils.isEmpty(line)) {
                        list.add(line);
                    }
                }
            } catch (Throwable th) {
                // A read error keeps the lines read before it, and that partial list is returned.
                AdLogger.error("app启动读取异常: " + th);
            }
            return list;
        } catch (Throwable th) {
            AdLogger.error("app启动读取发生异常: " + th);
        }
        // null comes back only when something outside the reader block throws, so callers must
        // handle both null and an empty list.
        return null;
    }
}
