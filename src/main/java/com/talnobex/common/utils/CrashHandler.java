/*
 * Installs itself as the process-wide default uncaught-exception handler and remembers the
 * previous one. On a crash it first decides from the stack frames whether the throwable should be
 * handled. If so, a pool thread formats the trace, reports it through ReportUtils.exReport and
 * appends it to a file in the logs directory, while the crashing thread waits one second. Control
 * then passes to the previous handler, or the process is killed when there was none. init must run
 * before any crash, because the report and the log path both use the stored application context.
 */
package com.talnobex.common.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.talnobex.dexg;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 当应用出现异常时，统一纪录崩溃日志，接口反馈并输出至本地logs目录
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 工具类tag
     */
    public static final String TAG = dexg.dexa("ybe}dsbti");

    /**
     * 系统默认的CrashHandler
     */
    public Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    /**
     * 单例模式
     */
    public static final CrashHandler crashHandler = new CrashHandler();
    public String reportUrl;

    /**
     * Null until init runs; writeCrashToFile checks this before touching the file system.
     */
    public Context applicationContext;

    /**
     * Returns the single instance, which is created eagerly when the class loads.
     */
    public static CrashHandler getInstance() {
        return crashHandler;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so a passed-in Activity is not
        // held for the life of the process.
        applicationContext = context.getApplicationContext();
        // Read before the replacement below, so the handler that was in place earlier is kept for
        // chaining.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    @Override
    public void uncaughtException(Thread t, final Throwable e) {

        // Any failure while handling is logged and swallowed, so the chaining below always runs.
        if (needHandleException(e)) {
            try {
                handleException(e);
            } catch (final Throwable throwable) {
                DebugLog.release_e(TAG, dexg.dexa("iboemfFydfqujpo!gbjm!") + Log.getStackTraceString(throwable));
            }
        }

        if (defaultUncaughtExceptionHandler != null) { //否则保持以前的逻辑由系统接管
            defaultUncaughtExceptionHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid()); //没有默认处理器时直接结束进程
            System.exit(1);

        }

    }

    /**
     * 是否需要处理此异常
     *
     * @param e
     * @return
     */
    public static boolean needHandleException(Throwable e) {
        boolean flag = false;
        try {
            // Mutates e in place: frames from this utilities package are removed from it and from
            // its causes, and the previous handler later receives the same trimmed trace.
            CrashHandler.filterStackTrace(e);
            StackTraceElement[] stackTraces = e.getStackTrace();
            for (int i = 0; i < stackTraces.length; i++) {

                StackTraceElement trace = stackTraces[i];
                // The first frame whose class name contains the dexg.dexa string and is not
                // CrashHandler marks the throwable as handled; frames that do not match are
                // skipped.
                if (!trace.getClassName().contains(dexg.dexa("dpn/xbohnbj"))) {
                    continue;
                } else if (trace.getClassName().contains(CrashHandler.class.getSimpleName())) { //此类不需要处理
                    continue;
                } else {
                    flag = true;
                    break;
                }
            }
            // If no frame matched, the check recurses down the cause chain until a match is found
            // or getCause returns null.
            if (!flag && e.getCause() != null) {
                flag = needHandleException(e.getCause());
            }
            return flag;

        } catch (Throwable throwable) {
            Log.e(TAG, dexg.dexa("offeIboemf!gbjm!") + Log.getStackTraceString(throwable));
        }
        return flag;
    }

    /**
     * 过滤掉本包内的栈帧（包括各级cause）
     *
     * @param e
     */
    public static void filterStackTrace(Throwable e) {

        try {
            StackTraceElement[] stackTraces = e.getStackTrace();
            if (stackTraces == null) {
                return;
            }
            Package pkg = CrashHandler.class.getPackage();
            List<StackTraceElement> seList = new ArrayList<>();
            for (int i = 0; i < stackTraces.length; i++) {
                StackTraceElement se = stackTraces[i];
                // The match is a substring test, so subpackages such as
                // com.talnobex.common.utils.x are also dropped. If getPackage returns null, no
                // frame passes and the trace becomes an empty array.
                if (pkg != null && !se.getClassName().contains(pkg.getName())) {
                    seList.add(se);
                }
            }
            // Causes are trimmed before this trace is replaced, so the whole chain is filtered in
            // one call.
            if (e.getCause() != null) {
                filterStackTrace(e.getCause());
            }
            e.setStackTrace(seList.toArray(new StackTraceElement[0]));
        } catch (Throwable throwable) {
            Log.e(TAG, dexg.dexa("gjmufsTubdlUsbdf!gbjm!") + Log.getStackTraceString(throwable));
        }
    }


    /**
     * 在线程池中处理异常，并等待1秒
     *
     * @param e
     */
    private boolean handleException(final Throwable e) {
        if (e == null) {
            return false;
        }

        // The handling runs on a pool thread. Looper.prepare gives that thread a message queue
        // before doHandleException runs.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                doHandleException(e);
                Looper.loop();

            }
        });
		
        try {
            // The crashing thread sleeps one second to give the pool thread time to report and
            // write. Work still running after that may be cut off when the previous handler or
            // killProcess ends the process.
            Thread.sleep(1000L);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        return true;
    }

    private String getLogFilePath(String fileName) {
        // Returns an empty string when the logs folder path is empty. mkdir creates only the last
        // directory level.
        String logPath = "";
        String logFolder = ConstantInfo.getLogsDirPath(applicationContext);
        if (!TextUtils.isEmpty(logFolder)) {
            File file = new File(logFolder);
            if (!file.exists()) {
                file.mkdir();
            }
            logPath = file.getAbsolutePath() + File.separator + fileName;
        }
        return logPath;
    }

    /**
     * 真正处理异常的方法
     */
    private void doHandleException(Throwable e) {
        // Prints the full trace, including "Caused by" sections, into one string.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
        String result = sw.toString();

        //上报到接口并写入文件
        reportCrash(result);
        // Reporting runs first, so an exception thrown by reportCrash would stop the file from
        // being written.
        writeCrashToFile(result);
    }

    /**
     * 上报错误到接口
     *
     * @param msg
     */
    private void reportCrash(String msg) {
        Log.e(TAG, dexg.dexa("dsbti///"));
        // Passes the fixed code 999999 and a label from dexg.dexa together with the trace text.
        ReportUtils.exReport(applicationContext, 999999, dexg.dexa("\u6d6a\u7ec4\u6f43\u6e79"), msg);
    }

    /**
     * 异常写入本地文件
     *
     * @param errMsg
     */
    private void writeCrashToFile(String errMsg) {
        //写入文件
        try {
            if (applicationContext != null) {
                // The first formatted date becomes part of the file name and the second heads the
                // entry. Both use the default locale and time zone.
                SimpleDateFormat formatter = new SimpleDateFormat(dexg.dexa("zzzz.NN.ee"));
                String fileDate = formatter.format(new Date(System.currentTimeMillis()));

                formatter = new SimpleDateFormat(dexg.dexa("zzzz.NN.ee!II;NN;TT"));
                String displayDate = formatter.format(new Date(System.currentTimeMillis()));

                // Crashes whose file date formats the same are appended to the same file.
                String fileName = dexg.dexa("dsbti`") + fileDate + dexg.dexa("/usbdf");
                String filePath = getLogFilePath(fileName);
                // If getLogFilePath returned an empty string, createNewFile fails here and the
                // catch below logs it.
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // The writer opens in append mode, so earlier entries in the file are kept.
                FileWriter fileWriter = new FileWriter(file, true);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(displayDate); //时间
                bufferedWriter.write("\r\n");
                bufferedWriter.write(dexg.dexa("..................dsbti......................"));
                bufferedWriter.write("\r\n");
                bufferedWriter.write(errMsg);
                bufferedWriter.write("\r\n");
                bufferedWriter.write(dexg.dexa("...................foe......................."));
                bufferedWriter.newLine();
                // Closing the BufferedWriter flushes it and closes the FileWriter beneath it.
                bufferedWriter.close();
                fileWriter.close();
                Log.e(TAG, dexg.dexa("xsjufMph!pl"));
            }
        } catch (Throwable throwable) {
            Log.e(TAG, dexg.dexa("xsjufMph!gbjm!") + Log.getStackTraceString(throwable));
        }
    }

}
