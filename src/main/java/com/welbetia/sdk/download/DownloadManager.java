/*
 * Keeps the download missions of a single shared manager in a concurrent map keyed by mission ID,
 * and lets both a control broadcast receiver and callers act on them. createMission reuses a
 * mission with the same URL, or restores one from a ".tmp" progress file next to the target, or
 * builds a new one; it then registers the mission and attaches params and a notifier. startMission
 * resets a mission that cannot continue and hands its start to the shared executor. init must run
 * before createMission for notifiers to be attached. release pauses, unregisters and shuts the
 * executor down, and a later getInstance builds a new executor.
 */
package com.welbetia.sdk.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.welbetia.sdk.log.AdLogger;
import com.welbetia.sdk.task.TaskWrapper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DownloadManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile DownloadManager instance;
    /**
     * Static and replaceable: the constructor overwrites it and getInstance recreates it after
     * release has shut it down.
     */
    public static volatile DownloadExecutor executor;

    /**
     * Shared by the receiver thread and callers, hence the concurrent map; entries are never
     * removed here.
     */
    public final ConcurrentHashMap<Integer, DownloadMission> missions = new ConcurrentHashMap<>();
    public final MissionReceiver receiver;
    /**
     * Guards against registering the receiver twice; cleared only when unregistering succeeds.
     */
    public volatile boolean registered = false;
    /**
     * Null until init runs, in which case createMission returns missions without a notifier.
     */
    public Context context;

    /**
     * 接收控制广播，按任务 ID 分发暂停/继续/取消。
     */
    private final class MissionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context ctx, Intent intent) {
            try {
                if (intent == null) {
                    AdLogger.warn("DownloadManager: onReceive intent is null");
                    return;
                }
                String action = intent.getAction();
                // A missing extra yields -1, which the next check treats as "no mission".
                int missionId = intent.getIntExtra("mission_id", -1);
                AdLogger.info("DownloadManager: action: " + action + ", missionId: " + missionId);

                if (action == null || missionId == -1) return;

                DownloadMission mission = missions.get(missionId);
                if (mission == null) return;

                switch (action) {
                    case "com.welbetia.sdk.download.PAUSE" -> mission.pause();
                    // Goes through startMission, not the mission directly, so the resumability
                    // check and reset run and the work lands on the executor.
                    case "com.welbetia.sdk.download.RESUME" -> startMission(missionId);
                    case "com.welbetia.sdk.download.CANCEL" -> mission.cancel();
                    default -> {
                    }
                }

            } catch (Exception e) {
                AdLogger.error("DownloadManager: onReceive error, action=" +
                        (intent != null ? intent.getAction() : "null"), e);
            }
        }
    }

    public DownloadManager() {
        // Each construction replaces the static executor, even if one is already running.
        executor = new DownloadExecutor(TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        receiver = new MissionReceiver();
    }

    /** 注册控制广播监听，重复初始化时不会重复注册 */
    public final void init(Context context) {
        if (context == null) {
            AdLogger.errorTag("DownloadManager", "init skipped: context is null");
            return;
        }
        // Keeps the application context so an activity passed in is not retained.
        this.context = context.getApplicationContext();
        if (!registered && this.context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.welbetia.sdk.download.PAUSE");
            filter.addAction("com.welbetia.sdk.download.RESUME");
            filter.addAction("com.welbetia.sdk.download.CANCEL");
            // From Android 13 an export flag is given; NOT_EXPORTED keeps broadcasts from other
            // apps out of this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.context.registerReceiver(
                        receiver,
                        filter,
                        Context.RECEIVER_NOT_EXPORTED
                );
            } else {
                this.context.registerReceiver(receiver, filter);
            }
            // Set only inside this branch, so a later init with another context swaps this.context
            // but keeps the original registration.
            registered = true;
            AdLogger.info("DownloadManager: Global receiver registered");
        }
    }

    /** 暂停当前所有任务 */
    public final void pauseAll() {
        for (int id : missions.keySet()) {
            // Iteration over a ConcurrentHashMap is weakly consistent, so the entry is looked up
            // again and null-checked before use.
            if (missions.containsKey(id)) {
                DownloadMission mission = missions.get(id);
                if (mission != null) {
                    mission.pause();
                }
            }

        }
    }

    /** 暂停所有任务、注销广播并关闭线程池 */
    public final void release() {
        for (int id : missions.keySet()) {
            DownloadMission mission = missions.get(id);
            if (mission != null) {
                mission.pause();
            }
        }
        // Unregistering uses the stored application context, the same one init registered with.
        if (registered && context != null) {
            try {
                context.unregisterReceiver(receiver);
                // If unregister throws, the flag stays true and a later release tries again.
                registered = false;

                AdLogger.info("DownloadManager: Global receiver unregistered");
            } catch (IllegalArgumentException e) {
                AdLogger.warn("DownloadManager: Failed to unregister receiver: " + e.getMessage());
            }
        }
        // Missions stay in the map; after getInstance recreates the executor they can be started
        // again.
        executor.shutdown();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        // A second check, separate from the instance check, so a shut-down executor is replaced on
        // the next getInstance.
        if (executor == null || executor.isShutdown()) {
            synchronized (DownloadManager.class) {
                if (executor == null || executor.isShutdown()) {
                    executor = new DownloadExecutor(TimeUnit.SECONDS, new LinkedBlockingDeque<>());
                }
            }
        }
        return instance;
    }

    /**
     * 根据下载 URL 复用已有任务，或从进度文件恢复、新建任务，并绑定参数。
     *
     * @param url       下载 URL。
     * @param saveDir   保存目录，不含文件名。
     * @param saveName  保存文件名，不含 .tmp 后缀。
     * @param params    附加参数。
     * @return 任务对象；创建失败时返回 null。
     */
    public final DownloadMission createMission(
            String url,
            String saveDir,
            String saveName,
            Map params
    ) {
        DownloadMission mission = null;
        if (url != null) {
            // Matches on URL only, so a second call with another saveDir or saveName still returns
            // the first mission found.
            for (DownloadMission item : missions.values()) {
                if (item != null && url.equals(item.url)) {
                    mission = item;
                    break;
                }
            }
        }
        if (mission == null) {
            AdLogger.info("DownloadMission: create mission..." + url + " saveDir:" + saveDir + " saveName:" + saveName);
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(saveDir) && !TextUtils.isEmpty(saveName)) {
                // 去掉目录末尾的路径分隔符
                String dir;
                // Strips exactly one trailing separator, for example "/data/dl/" becomes
                // "/data/dl"; "/" becomes empty and is rejected below.
                if (TextUtils.isEmpty(saveDir) || saveDir.lastIndexOf(File.separator) != saveDir.length() - 1) {
                    dir = saveDir;
                } else {
                    dir = saveDir.substring(0, saveDir.length() - 1);
                }
                if (TextUtils.isEmpty(dir)) {
                    AdLogger.warnTag("DownloadMission", "create skipped: normalized dir is empty");
                } else if (!DownloadMission.prepareFile(dir, saveName)) {
                    AdLogger.warnTag("DownloadMission", "create skipped: cannot prepare target file");
                } else {
                    // The progress file sits beside the target, for example "app.apk" gets
                    // "app.apk.tmp".
                    String progressName = saveName + ".tmp";
                    if (!DownloadMission.prepareFile(dir, progressName)) {
                        AdLogger.warnTag("DownloadMission", "create skipped: cannot prepare progress file");
                    } else {
                        File progressFile = new File(dir + File.separator + progressName);
                        // 进度文件存在时尝试恢复任务，可续传则直接复用
                        if (progressFile.exists() && progressFile.length() > 0L) {
                            DownloadMission restored = null;
                            try {
                                String json = JsonModels.storage.readText(progressFile);
                                restored = (DownloadMission) JsonModels.fromJson(new JSONObject(json), DownloadMission.class);
                            } catch (Throwable ignored) {
                            }
                            if (restored != null) {
                                // Missing location fields are filled from this call so
                                // resolveProgressFile can point at the right file.
                                if (TextUtils.isEmpty(restored.progressDir)) {
                                    restored.progressDir = dir;
                                }
                                if (TextUtils.isEmpty(restored.progressName)) {
                                    restored.progressName = progressName;
                                }
                                restored.progressFile = restored.resolveProgressFile();
                                File logTarget;
                                // Computed only for the log line; the decision below repeats the
                                // same test.
                                boolean logResumeable = restored.resumeable && restored.partialSupported
                                        && (logTarget = restored.targetFile()) != null && logTarget.exists();
                                AdLogger.info("DownloadMission: find existing mission from progress file...isResumeable:"
                                        + logResumeable + ", missionID:" + restored.missionId);
                                boolean isResumeable = false;
                                if (restored.resumeable && restored.partialSupported) {
                                    File target = restored.targetFile();
                                    if (target != null && target.exists()) {
                                        isResumeable = true;
                                    }
                                }
                                if (isResumeable) {
                                    mission = restored;
                                } else {
                                    restored.reset();
                                }
                            }
                        }
                        if (mission == null) {
                            mission = new DownloadMission(url, dir, saveName, dir, progressName);
                        }
                    }
                }
            } else {
                AdLogger.warnTag("DownloadMission",
                        "create skipped: invalid params url=" + (url != null ? "ok" : "null")
                                + " dir=" + (saveDir != null ? "ok" : "null")
                                + " name=" + (saveName == null ? "null" : "ok"));
            }
            if (mission != null) {
                // Keyed by missionId, so a restored mission replaces any entry with the same ID.
                missions.put(mission.missionId, mission);

                AdLogger.info("DownloadManager: addMission: " + mission.missionId + ", missions size:" + missions.size());
            }
        }
        if (mission == null) {
            AdLogger.errorTag("DownloadManager", "Failed to create download mission for url: " + url);
            return null;
        }
        // Params are overwritten on every call, including when an existing mission is reused.
        mission.params = params;
        if (context == null) {
            AdLogger.errorTag("DownloadManager", "Notification listener skipped: context not initialized");
            return mission;
        }
        // A reused mission gets a new notifier each call, replacing the previous one.
        mission.notifier = new MissionNotifier(context, mission);

        return mission;
    }

    /**
     * 根据目标文件状态决定继续下载还是重新下载，并把任务交给线程池执行。
     * 若任务不可续传（不支持断点或目标文件不存在），会先重置再从头下载。
     *
     * @param missionId 任务 ID；未找到任务时不执行。
     */
    public final void startMission(int missionId) {
        DownloadMission mission = missions.get(missionId);
        if (mission != null) {
            File target;
            // Example: both flags true but the target file deleted gives false, so the mission is
            // reset and downloads from zero.
            boolean isResumeable = (mission.resumeable && mission.partialSupported &&
                    (target = mission.targetFile()) != null && target.exists());
            if (!isResumeable) {
                mission.reset();
            }
            // The executor may have been shut down by release without getInstance being called
            // since, so the task would otherwise be rejected.
            if (executor != null && !executor.isShutdown()) {
                executor.execute(
                        TaskWrapper.wrap("download_start",
                                () -> mission.start(executor))
                );
            } else {
                AdLogger.errorTag("DownloadManager", "ThreadPool is null or shutdown, cannot start mission: " + missionId);
            }
        }
    }
}
