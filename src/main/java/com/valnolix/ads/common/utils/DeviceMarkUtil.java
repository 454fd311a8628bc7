/*
 * Produces two cached identifying strings: a kernel boot id, and the access time of /data/data
 * written as "seconds.nanos". Each public getter works in a fixed order. It first honours an
 * AdSettings switch and its custom value, then returns the volatile cache, then checks
 * AdRuntimeState and declines on the main looper thread. Only after that does it read once inside
 * a lock on DeviceMarkUtil.class. bootId comes from readBootIdFile, falling back to cat through
 * runShellCommand; deviceMark comes from readStatTime via reflection, falling back to stat output
 * parsed by readStatTimeFromShell. Both getters share the same class monitor, so a slow first read
 * of one blocks the first read of the other.
 */
package com.valnolix.ads.common.utils;

import android.os.Looper;

import com.valnolix.ads.core.AdSettings;
import com.valnolix.ads.core.modle.AdRuntimeState;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * DeviceMarkUtil — 设备标识工具类
 * <p>
 * 提供两个标识信息的获取方式：
 * <ul>
 *   <li>bootId：系统启动唯一标识（来自 /proc/sys/kernel/random/boot_id）</li>
 *   <li>deviceMark：/data/data 目录的 access 时间戳（格式 "秒.纳秒"）</li>
 * </ul>
 * <p>
 * 两者都先尝试直接读取（文件读取 / 反射调用 android.system.Os.stat），失败再回退到 shell 命令，
 * 并且在主线程中调用时直接返回空字符串（避免 ANR）。
 */
public abstract class DeviceMarkUtil {

    /**
     * 系统启动唯一标识
     * <p>
     * 线程安全：静态 volatile（读无锁，写加锁）。缓存避免重复读取。
     */
    public static volatile String bootId;

    /**
     * 设备标记（/data/data 目录 access 时间戳，格式 "秒.纳秒"）
     * <p>
     * 线程安全：静态 volatile（读无锁，写加锁）。缓存避免重复读取。
     */
    public static volatile String deviceMark;

    /** stat 输出中 Access 行的解析正则（可带小数秒和时区偏移） */
    public static final Pattern ACCESS_TIME_PATTERN =
            Pattern.compile("(?m)^Access:\\s*(\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2})(?:\\.(\\d{1,9}))?\\s*([+-]\\d{4})?.*$");

    /** 单线程池 */
    public static final ExecutorService SHELL_EXECUTOR = Executors.newSingleThreadExecutor(
            new DaemonThreadFactory()
    );

    // ==================== Public Method ====================

    /**
     * 获取系统启动唯一标识
     * <p>
     * 来源：内核 /proc/sys/kernel/random/boot_id（系统启动时生成的 UUID）
     * <p>
     * 策略：
     * <ol>
     *   <li>若未开启自动获取 → 返回 {@link AdSettings#customBootId}（外部配置值）</li>
     *   <li>若已有缓存（bootId != null） → 返回缓存值</li>
     *   <li>若 AdRuntimeState 判定不允许 → 返回空字符串</li>
     *   <li>若在主线程 → 返回空字符串（避免 ANR）</li>
     *   <li>首次获取：优先直接读取文件，失败则用 shell 命令回退</li>
     *   <li>缓存结果（包括空字符串——避免反复尝试失败）</li>
     * </ol>
     * <p>
     * 并发注意：多线程同时调用时，通过 synchronized 串行化初始化。
     *
     * @return 系统启动 ID，可能为空字符串
     */
    public static String getBootId() {
        // 未开启自动获取时直接返回配置值
        if (!AdSettings.canReadBootId) {
            String s = AdSettings.customBootId;
            // A null custom value becomes ""; the custom value is never written into the cache, so
            // switching the setting later takes effect at once.
            return s == null ? "" : s.trim();
        }

        // 有缓存则直接返回（非锁读取，volatile 保证可见性）
        String bootId = DeviceMarkUtil.bootId;
        // null means no read has finished yet; a cached "" records an earlier failure, so a failed
        // read is not retried.
        if (bootId != null) {
            return bootId;
        }
        // This refusal is not cached, so a later call made once the flag allows it can still
        // perform the read.
        if (!AdRuntimeState.getInstance().bootIdAllowed) {
            return "";
        }

        // 不在主线程执行文件读取和 shell 命令（ANR 风险）
        try {
            Looper mainLooper = Looper.getMainLooper();
            Looper myLooper = Looper.myLooper();
            // Returning "" here also leaves the cache null, so a later background call still
            // reads; any Looper failure is swallowed and the read goes ahead.
            if (mainLooper != null && myLooper == mainLooper) {
                return "";
            }
        } catch (Throwable ex) {
            // 空操作
        }

        // 同步块防止并发后台线程同时读取同一个 boot_id
        synchronized (DeviceMarkUtil.class) {
            // Re-checked under the lock because another thread may have filled the cache while
            // this one waited.
            if (DeviceMarkUtil.bootId != null) {
                bootId = DeviceMarkUtil.bootId;
            } else {
                // The flag is read again because it may have changed while this thread waited for
                // the lock.
                if (!AdRuntimeState.getInstance().bootIdAllowed) {
                    return "";
                }
                String value = readBootIdFile();
                if (value.length() == 0) {
                    // runShellCommand returns "" on failure or after the 300 ms timeout; the null
                    // branch also maps to "".
                    value = runShellCommand("cat /proc/sys/kernel/random/boot_id", 300L);
                    if (value == null) {
                        value = "";
                    } else {
                        value = value.trim();
                        String asciiLower = value.toLowerCase(Locale.US);
                        // The shell merges stderr into the output, so error text such as
                        // "permission denied" is filtered out here rather than cached as an id.
                        if (value.length() == 0 ||
                                asciiLower.contains("kernel") ||
                                asciiLower.contains("cannot") ||
                                asciiLower.contains("permission denied") ||
                                asciiLower.contains("not found")) {
                            value = "";
                        }
                    }
                }
                // The value is stored even when empty (unless this thread was interrupted); see the
                // cached-value return above.
                if (!Thread.currentThread().isInterrupted()) {
                    // An interrupt (runShellCommand restores the flag when its sleep or join is
                    // interrupted) means the read may have been cut short, so the value is
                    // returned but not cached, and a later call retries.
                    DeviceMarkUtil.bootId = value;
                }
                bootId = value;
            }
        }
        return bootId;
    }

    /**
     * 获取设备标记（/data/data 目录 access 时间戳，格式 "秒.纳秒"）
     * <p>
     * 策略与 {@link #getBootId()} 类似。
     * <p>
     * 首次获取：优先通过反射调用 android.system.Os.stat() 获取 access 时间，
     * 失败则通过 shell 命令 stat /data/data 解析。
     *
     * @return 设备标记，可能为空字符串
     */
    public static String getDeviceMark() {
        // 未开启自动获取时直接返回配置值
        if (!AdSettings.canReadDeviceMark) {
            // Same rule as the boot id: a null custom value gives "" and is never cached.
            String s = AdSettings.customDeviceMark;
            return s == null ? "" : s.trim();
        }

        // 有缓存则直接返回
        String deviceMark = DeviceMarkUtil.deviceMark;
        if (deviceMark != null) {
            return deviceMark;
        }
        // As in getBootId, refusals and main-thread calls return "" without touching the cache.
        if (!AdRuntimeState.getInstance().deviceMarkAllowed) {
            return "";
        }

        // 不在主线程执行（ANR 风险）
        try {
            Looper mainLooper = Looper.getMainLooper();
            Looper myLooper = Looper.myLooper();
            if (mainLooper != null && myLooper == mainLooper) {
                return "";
            }
        } catch (Throwable ex) {
            // 空操作
        }

        // Same monitor as getBootId, so the two first-time reads run one after the other.
        synchronized (DeviceMarkUtil.class) {
            if (DeviceMarkUtil.deviceMark != null) {
                deviceMark = DeviceMarkUtil.deviceMark;
            } else {
                if (!AdRuntimeState.getInstance().deviceMarkAllowed) {
                    return "";
                }
                // The shell fallback runs only when reflection yields "", which is every failure
                // case of readStatTime.
                String value = readStatTime();
                if (value.length() == 0) {
                    value = readStatTimeFromShell();
                }
                // Skipped on interrupt for the same reason as in getBootId.
                if (!Thread.currentThread().isInterrupted()) {
                    DeviceMarkUtil.deviceMark = value;
                }
                deviceMark = value;
            }
        }
        return deviceMark;
    }

    // ==================== Helper Method ====================

    /**
     * 读取 boot_id 文件（最多 37 字节）
     * <p>
     * 验证规则：
     * <ul>
     *   <li>不为空</li>
     *   <li>不包含 "kernel"、"cannot"、"permission denied"、"not found"（错误消息）</li>
     * </ul>
     *
     * @return 文件内容（去首尾空格后），或空字符串
     */
    public static String readBootIdFile() {
        // A 36-character UUID plus its trailing newline fits in 37 bytes; anything longer is cut
        // at 37.
        byte[] bytes = new byte[37];
        try {
            BufferedInputStream inputStream = new BufferedInputStream(
                    new FileInputStream("/proc/sys/kernel/random/boot_id")
            );
            int totalRead = 0;
            try {
                // Loops because read may return fewer bytes than asked; a result of -1 or 0 ends
                // the loop.
                while (totalRead < 37) {
                    int read = inputStream.read(bytes, totalRead, 37 - totalRead);
                    if (read > 0) {
                        totalRead += read;
                    } else {
                        break;
                    }
                }
            } finally {
                inputStream.close();
            }
            // An empty or unreadable file yields "".
            if (totalRead <= 0) {
                return "";
            }

            // 从字节数组解码为字符串（优先尝试 UTF-8）
            String raw;
            try {
                // UTF-8 is tried first; if the charset lookup throws, the platform default charset
                // is used.
                raw = new String(bytes, 0, totalRead, "UTF-8");
            } catch (Throwable t) {
                raw = new String(bytes, 0, totalRead);
            }

            String trimmed = raw.trim();
            String asciiLower = trimmed.toLowerCase(Locale.US);
            // Applies the same error-word filter as the shell path, so both sources reject
            // identical text.
            return trimmed.length() == 0 ||
                    asciiLower.contains("kernel") ||
                    asciiLower.contains("cannot") ||
                    asciiLower.contains("permission denied") ||
                    asciiLower.contains("not found")
                    ? "" : trimmed;
        } catch (Throwable t) {
            // A missing or denied file lands here, and the caller then falls back to the shell.
            return "";
        }
    }

    /**
     * 通过反射调用 android.system.Os.stat("/data/data") 获取 access 时间
     * <p>
     * 读取 StructStat.st_atim 中的 tv_sec 和 tv_nsec。
     *
     * @return "秒.纳秒" 格式字符串，或空字符串
     */
    public static String readStatTime() {
        try {
            Class<?> osCls = Class.forName("android.system.Os");
            Method statMethod = osCls.getMethod("stat", String.class);
            // stat is static, hence the null receiver; an ErrnoException arrives wrapped in
            // InvocationTargetException and ends in the catch below.
            Object structStat = statMethod.invoke(null, "/data/data");

            Class<?> structStatCls = structStat.getClass();
            Field stAtimField = structStatCls.getField("st_atim");
            // On platforms without st_atim or Os, reflection throws and the method returns "".
            Object timespec = stAtimField.get(structStat);

            Class<?> timespecCls = timespec.getClass();
            Field tvSecField = timespecCls.getField("tv_sec");
            Field tvNsecField = timespecCls.getField("tv_nsec");

            // Going through Number accepts the boxed long that Field.get returns.
            long sec = ((Number) tvSecField.get(timespec)).longValue();
            long nsec = ((Number) tvNsecField.get(timespec)).longValue();

            // A zero or negative seconds value, or negative nanos, is treated as unusable.
            if (sec <= 0 || nsec < 0) {
                return "";
            }
            // Nanos are not zero-padded: sec 100 with nsec 5 gives "100.5", meaning 5 ns, not half
            // a second.
            return sec + "." + nsec;
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * 通过 shell 命令回退获取 access 时间（解析 stat /data/data 输出）
     * <p>
     * 输出示例：
     * <pre>
     * File: '/data/data'
     * Access: 2024-01-15 10:30:00.123456789 +0800
     * </pre>
     * <p>
     * 无时区偏移时按本地时区解析；小数秒补齐/截断到 9 位。
     *
     * @return "秒.纳秒" 格式字符串，或空字符串
     */
    public static String readStatTimeFromShell() {
        // The output is already trimmed and is never null, because runShellCommand returns "" on
        // any failure or timeout.
        String output = runShellCommand("stat /data/data", 800L);
        if (output.length() == 0) {
            return "";
        }

        String asciiLower = output.toLowerCase(Locale.US);
        // Unlike the boot id filter, "kernel" is not rejected here.
        if (asciiLower.contains("cannot") ||
                asciiLower.contains("permission denied") ||
                asciiLower.contains("not found")) {
            return "";
        }

        try {
            // (?m) lets ^ match any line, and the first line that matches is used; a permissions
            // line such as "Access: (0771/...)" does not match because a date must follow.
            Matcher matcher = ACCESS_TIME_PATTERN.matcher(output);
            if (!matcher.find()) {
                return "";
            }

            String date = matcher.group(1);
            String nano = matcher.group(2);
            String tz = matcher.group(3);

            // Without an offset, SimpleDateFormat uses the default time zone, so the same text can
            // give different seconds on devices in different zones.
            String format = tz == null ?
                    "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss Z";
            String dateStr = tz == null ? date : date + " " + tz;

            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            Date parsedDate = sdf.parse(dateStr);
            if (parsedDate == null) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            // getTime is in milliseconds; dividing by 1000 drops them, and the fraction comes from
            // group 2 instead.
            sb.append(parsedDate.getTime() / 1000L).append(".");
            if (nano == null || nano.length() == 0) {
                sb.append("0");
            } else {
                // 补齐到 9 位（纳秒精度）
                StringBuilder paddedNano = new StringBuilder(nano);
                // Right-padding turns "123" into "123000000", which parses to 123000000 ns;
                // "000000005" parses to 5, matching the unpadded form readStatTime produces.
                while (paddedNano.length() < 9) {
                    paddedNano.append('0');
                }
                if (paddedNano.length() > 9) {
                    paddedNano.setLength(9);
                }
                try {
                    // If parsing fails, the fraction falls back to "0".
                    sb.append(Long.parseLong(paddedNano.toString()));
                } catch (Throwable t) {
                    sb.append("0");
                }
            }
            return sb.toString();
        } catch (Throwable t) {
            // A ParseException or any other error yields "".
            return "";
        }
    }

    /**
     * 执行 shell 命令并获取输出（带超时控制）
     * <p>
     * 执行流程：
     * <ol>
     *   <li>ProcessBuilder 启动 "sh -c &lt;command&gt;"</li>
     *   <li>启动 reader 线程读取输出流</li>
     *   <li>轮询 process.exitValue() 检查是否完成</li>
     *   <li>超时则 destroy() 进程并标记超时</li>
     *   <li>等待 reader 线程完成（100ms 超时）</li>
     *   <li>返回收集的输出字节（UTF-8 解码，trim 去除首尾空格）</li>
     * </ol>
     * finally 中关闭所有流和进程，避免资源泄漏。
     *
     * @param command 要执行的 shell 命令（如 "cat /proc/sys/kernel/random/boot_id"）
     * @param timeoutMs 超时时间（毫秒）
     * @return 命令输出（trim 后），或空字符串（失败/超时）
     */
    public static String runShellCommand(String command, long timeoutMs) {
        Process process = null;
        try {
            // "sh -c" lets the command string use shell syntax; merging stderr into stdout is why
            // callers scan the output for error words.
            process = new ProcessBuilder("sh", "-c", command)
                    .redirectErrorStream(true)
                    .start();

            InputStream inputStream = process.getInputStream();
            // The output is drained by a separate daemon thread so the polling loop below can
            // enforce the timeout.
            ShellStreamReader reader = new ShellStreamReader(inputStream);
            Thread readerThread = new Thread(reader, "valnolix-device-mark-shell-reader");
            readerThread.setDaemon(true);
            readerThread.start();

            // The deadline is wall-clock based; for example, 300 ms with 20 ms sleeps allows about
            // 15 polls.
            long deadline = System.currentTimeMillis() + timeoutMs;
            boolean timedOut = false;
            while (true) {
                try {
                    // exitValue throws IllegalThreadStateException while the process is still
                    // running, which turns it into a non-blocking check.
                    process.exitValue();
                    break;
                } catch (IllegalThreadStateException error) {
                    if (System.currentTimeMillis() >= deadline) {
                        // Destroying the process and closing its stream lets the reader thread
                        // leave a blocked read.
                        process.destroy();
                        closeQuietly(process.getInputStream());
                        timedOut = true;
                        break;
                    }
                    Thread.sleep(20L);
                }
            }

            // Waits at most 100 ms, so output may be incomplete if the reader is still copying.
            readerThread.join(100L);
            if (timedOut) {
                return "";
            }

            String output;
            // The buffer is locked because the reader thread may still be writing to it.
            synchronized (reader.buffer) {
                byte[] bytes = reader.buffer.toByteArray();
                try {
                    output = new String(bytes, "UTF-8");
                } catch (Throwable t) {
                    output = new String(bytes);
                }
            }
            return output.trim();
        } catch (Throwable t) {
            // Restoring the interrupt flag makes both getters skip caching this result.
            if (t instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return "";
        } finally {
            // Runs on success as well, so the streams are closed and the process destroyed on
            // every path.
            if (process != null) {
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
                closeQuietly(process.getOutputStream());
                process.destroy();
            }
        }
    }

    /**
     * 安全关闭 Closeable（忽略异常）
     */
    public static void closeQuietly(Closeable closeable) {
        // null is ignored, so callers can pass stream getters without checking them first.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            // 忽略关闭异常
        }
    }
}
