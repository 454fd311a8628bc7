/*
 * Holds process-wide static state: the progress total and elapsed time in milliseconds, used by
 * the countdown timer, plus the debug, test, data, price and outbid flags. Every field is static,
 * so every caller sees the same values. INSTANCE carries nothing of its own.
 */
package unnamed;

public final class ProgressState {
    /**
     * Defaults to 60000 ms until setProgressAllDuration replaces it.
     */
    private static long progressAllDuration = 60_000L;



    /**
     * Written on each timer tick and at finish. Because it is shared, only one progress can be
     * tracked at a time.
     */
    private static long progressElapsedMs;

    private static boolean isShowData;

    private static boolean isDebug;
    private static boolean isOutBid;
    /**
     * Whether logs show prices; Kotlin callers read the field, Java callers isShowPrice().
     */
    public static boolean isShowPrice;
    private static boolean isTest;

    public static final ProgressState INSTANCE = new ProgressState();

    private ProgressState() {
    }

    public static long getProgressAllDuration() {
        return ProgressState.progressAllDuration;
    }

    public static void setProgressAllDuration(long durationMs) {
        ProgressState.progressAllDuration = durationMs;
    }

    public static void setDebug(boolean debug) {
        ProgressState.isDebug = debug;
    }

    public static long getProgressElapsedMs() {
        return ProgressState.progressElapsedMs;
    }

    public static void setProgressElapsedMs(long elapsedMs) {
        ProgressState.progressElapsedMs = elapsedMs;
    }

    public static void setShowData(boolean showData) {
        ProgressState.isShowData = showData;
    }

    public static boolean isDebug() {
        return ProgressState.isDebug;
    }

    public static  boolean isOutBid() {
        return ProgressState.isOutBid;
    }


    public static boolean isShowData() {
        return ProgressState.isShowData;
    }

    public static  boolean isShowPrice() {
        return ProgressState.isShowPrice;
    }

    public static boolean isTest() {
        return ProgressState.isTest;
    }
}
