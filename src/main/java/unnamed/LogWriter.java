/*
 * Appends msg to the caller's builder, which stays changed, and debug-logs the result.
 */
package unnamed;

public abstract class LogWriter {
    public static void log(StringBuilder sb, String msg) {
        AdLog.logDebug(sb.append(msg).toString());
    }
}
