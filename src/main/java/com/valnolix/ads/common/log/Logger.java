/*
 * Writes Android log entries only while AdSettings reports debug mode. Each message gets a prefix
 * naming the current thread and the class, method and line of the first stack frame outside
 * Logger. The plain methods take an explicit tag, and the WithCaller variants take theirs from
 * getCallerTag. Because formatMessage is called inside each debug guard, the logging methods do no
 * stack walking when debug is off.
 */
package com.valnolix.ads.common.log;

import android.util.Log;

import com.valnolix.ads.core.AdSettings;

/**
 * 日志管理
 */
public final class Logger {

    /**
     * info日志
     *
     * @param tag 调用方法tag
     * @param msg 日志内容
     */
    public static void logInfo(String tag, String msg) {
        // The debug check comes first, so formatMessage and its full stack walk are skipped
        // whenever debug is off.
        if (AdSettings.isDebug()) {
            Log.i(tag, formatMessage(msg));
        }
    }

    /**
     * error 日志
     *
     * @param tag 调用方法tag
     * @param msg 日志内容
     */
    public static void logError(String tag, String msg) {
        if (AdSettings.isDebug()) {
            Log.e(tag, formatMessage(msg));
        }
    }

    /**
     * warn日志
     *
     * @param tag 调用方法tag
     * @param msg 日志内容
     */
    public static void logWarn(String tag, String msg) {
        if (AdSettings.isDebug()) {
            Log.w(tag, formatMessage(msg));
        }
    }

    /**
     * 根据默认的CallerTag调用warn日志
     *
     * @param msg 日志内容
     */
    public static void warnWithCaller(String msg) {
        if (AdSettings.isDebug()) {
            // These wrappers call getCallerTag only under debug, so their tag is always the fixed
            // "ValnoLixAdSdk".
            Log.w(getCallerTag(), formatMessage(msg));
        }
    }

    /**
     * 根据默认的CallerTag调用debug日志
     */
    public static void debugWithCaller(String msg) {
        if (AdSettings.isDebug()) {
            Log.d(getCallerTag(), formatMessage(msg));
        }
    }

    /**
     * 根据默认的CallerTag调用error日志
     */
    public static void errorWithCaller(String msg) {
        if (AdSettings.isDebug()) {
            Log.e(getCallerTag(), formatMessage(msg));
        }
    }

    /**
     * 添加类名、行号、线程信息
     *
     * @param inMsg 需要打印的内容
     * @return 格式化后的内容
     */
    public static String formatMessage(String inMsg) {
        // This empty value is returned on a null trace, on any exception, and when no caller frame
        // is found; in those cases the message text is not part of the result.
        String destMsg = "";
        // A null message is treated as empty, so the output still carries the thread and caller
        // prefix.
        String msg = (null == inMsg) ? "" : inMsg;

        try {
            String threadInfo = "";
            String classNameInfo = "";

            StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
            
            if (null == traceElements) {
                return destMsg;
            }

            int curTraceElmtsIndex = -1;
            int traceElmtsLen = traceElements.length;

            // 调用方位于连续的Logger栈帧之后
            for (int i = 0; i < traceElmtsLen; i++) {
                if (traceElements[i].getClassName().equals(Logger.class.getName())) {
                    curTraceElmtsIndex = i + 1;
                } else if (curTraceElmtsIndex > 0) {
                    break;
                }
            }

            if (curTraceElmtsIndex > 0 && curTraceElmtsIndex < traceElmtsLen) {
                StackTraceElement traceElement = traceElements[curTraceElmtsIndex];

                threadInfo = "Thread:" + Thread.currentThread().getName() + ",";
                classNameInfo = traceElement.getClassName() + ":" + traceElement.getMethodName() + ":" + traceElement.getLineNumber();

                return "{" + threadInfo + classNameInfo + "} - " + msg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destMsg;
    }

    /**
     * error 日志
     *
     * @param tag 调用方法tag
     * @param msg 日志内容
     * @param t   异常
     */
    public static void logErrorWithThrowable(String tag, String msg, Throwable t) {
        if (AdSettings.isDebug()) {
            Log.e(tag, formatMessage(msg), t);
        }
    }

    /**
     * 调试模式下返回固定TAG，否则取调用方的类名(内部类取$后的部分，否则取最后一段)作为日志TAG
     *
     * @return 日志TAG
     */
    public static String getCallerTag() {
        if (AdSettings.isDebug()) {
            return "ValnoLixAdSdk";
        } else {
            Throwable ta = new Throwable();
            // The tag comes from element 2 of the freshly filled trace and is then shortened.
            // com.a.Outer$Inner$Deep gives Inner (the second $-part), com.a.Foo gives Foo, and a
            // name with neither mark is kept whole.
            String callingClass = ta.fillInStackTrace().getStackTrace()[2].getClassName();
            if (callingClass.contains("$")) {
                callingClass = callingClass.split("\\$")[1];
            } else if (callingClass.contains(".")) {
                callingClass = callingClass.split("\\.")[callingClass.split("\\.").length - 1];
            }
            return callingClass;
        }
    }
}
