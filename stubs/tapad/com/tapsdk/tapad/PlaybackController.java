// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) video player of a browser page: it plays while
// its page is active and pauses otherwise (logged, tag "TapAD").
package com.tapsdk.tapad;

import android.util.Log;

public class PlaybackController {
    private final AdPage page;
    private boolean playing;

    PlaybackController(AdPage page) { this.page = page; }

    public void syncState() {
        if (playing == page.isActive()) return;
        playing = page.isActive();
        Log.i("TapAD", playing ? "video play" : "video pause");
    }

    public boolean isPlaying() { return playing; }
}
