/*
 * Appends msg to the caller's builder and passes the joined text to callback.onShowFail.
 */
package unnamed;

public abstract class AdFailureReporter {
    public static void notifyShowFail(StringBuilder sb, String msg, AdActionListener callback) {
        callback.onShowFail(sb.append(msg).toString());
    }
}
