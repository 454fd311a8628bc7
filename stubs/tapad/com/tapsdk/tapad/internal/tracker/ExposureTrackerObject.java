// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) exposure rules of one ad: which checks an
// exposure must pass and their thresholds, the start times, the extras of a failed check, and the
// tracking of the start and exposure events, which are logged (tag "TapAD") and handed to the ad.
package com.tapsdk.tapad.internal.tracker;

import android.view.View;
import com.tapsdk.tapad.log.TapADLogger;
import java.util.HashMap;
import java.util.Map;

public class ExposureTrackerObject {
    /** Receives the tracked events of the ad. */
    public interface Reporter {
        void track(int type, Map<String, String> extras, String viewInfo);
    }

    public static final int START = 1;
    public static final int EXPOSE = 2;

    public boolean enabled = true;
    public int startType = START;
    public int exposeType = EXPOSE;
    public long checkDelayMillis = 100;
    public boolean screenAreaCheck;
    public int screenAreaThreshold;
    public boolean adAreaCheck;
    public int adAreaThreshold;
    public boolean adWidthCheck;
    public int adWidthThreshold;
    public boolean imageCheck;
    public int imageThreshold;
    public boolean videoCheck;
    public int videoThreshold;
    public boolean adDisplayCheck;
    public int adDisplayThreshold;
    public long adDisplayStartTime;
    public long imageStartTime;
    public long videoStartTime;
    public boolean exposureSent;
    public String requestId;
    public String trackId;
    public long spaceId;
    public final Map<String, String> extras = new HashMap<>();
    private final Reporter reporter;

    public ExposureTrackerObject(long spaceId, Reporter reporter) {
        this.spaceId = spaceId;
        this.reporter = reporter;
    }

    public boolean shouldCheckImage() { return imageCheck; }

    public boolean shouldCheckVideo() { return videoCheck; }

    /** The ad came on screen: its display (and image) time starts. */
    public void onStarted() {
        adDisplayStartTime = System.currentTimeMillis();
        imageStartTime = adDisplayStartTime;
    }

    public void addExtras(Map<String, String> more) { extras.putAll(more); }

    public void track(int type, Map<String, String> more, String viewInfo) {
        TapADLogger.i("track " + (type == exposeType ? "expose" : type == startType ? "start" : type) + " space=" + spaceId + " " + viewInfo);
        if (reporter != null) reporter.track(type, more, viewInfo);
    }

    /** Where the view stands and how big it is. */
    public static String buildViewInfo(View view) {
        if (view == null) return "";
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return "x=" + at[0] + " y=" + at[1] + " w=" + view.getWidth() + " h=" + view.getHeight();
    }
}
