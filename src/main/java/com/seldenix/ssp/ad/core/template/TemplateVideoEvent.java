/*
 * Parses a video event's bundle into typed fields when handleEvent runs, and EventDispatcher reads
 * those fields right after calling it. Each event name fills only its own field and leaves the
 * others at their defaults.
 */
package com.seldenix.ssp.ad.core.template;

import android.os.Bundle;

public final class TemplateVideoEvent extends TemplateEvent {
    int errorCode = 0;
    int playTime;
    int progress = 0;
    /**
     * Stays UNKNOWN for status codes outside 0 to 5, since the default case leaves it untouched.
     */
    Status status = Status.UNKNOWN;

    enum Status {
        UNKNOWN,
        PLAYING,
        PAUSE,
        READY,
        FINISH,
        ERROR
    }

    public TemplateVideoEvent(String eventName, Bundle bundle) {
        super(eventName, bundle);
    }

    @Override
    public final void handleEvent() {
        switch (this.eventName) {
            case "statusDidChange":
                // Bundle.getInt returns 0 for a missing key, so an absent status maps to UNKNOWN;
                // e.g. 3 becomes PAUSE, and 5 becomes ERROR and also reads errorCode.
                switch (this.bundle.getInt("status")) {
                    case 0:
                        this.status = Status.UNKNOWN;
                        return;
                    case 1:
                        this.status = Status.READY;
                        return;
                    case 2:
                        this.status = Status.PLAYING;
                        return;
                    case 3:
                        this.status = Status.PAUSE;
                        return;
                    case 4:
                        this.status = Status.FINISH;
                        return;
                    case 5:
                        this.status = Status.ERROR;
                        this.errorCode = this.bundle.getInt("errorCode");
                        break;
                    default:
                        break;
                }
                return;
            case "progressDidChange":
                this.progress = this.bundle.getInt("progress");
                return;
            case "playTimeDidChange":
                // The play time is read from the key "time", not "playTime".
                this.playTime = this.bundle.getInt("time");
                break;
            // videoClick carries no data to parse; the dispatcher needs only the name.
            case "videoClick":
            default:
                break;
        }
    }
}
