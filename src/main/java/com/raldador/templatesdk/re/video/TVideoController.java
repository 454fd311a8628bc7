package com.raldador.templatesdk.re.video;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a template's video and the receivers told of its changes. The player reports to it
 * through the on* methods.
 */
public class TVideoController {
    public enum Status {Idle, Ready, Playing, Pause, Finish, Error}

    public enum Progress {P0, P25, P50, P75, P100}

    public interface TInteractionListener {
        void onStatusDidChange(Status status);

        void onProgressDidChange(Progress progress);

        void onPlayTimeDidChange(int seconds);
    }

    private final List<TInteractionListener> receivers = new ArrayList<>();
    private Status status = Status.Idle;
    private int duration;
    private boolean muted;
    private Progress lastProgress = Progress.P0;

    public void addReceiver(TInteractionListener listener) {
        if (listener != null) receivers.add(listener);
    }

    public int getDuration() {
        return duration;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setStatus(Status status, int duration) {
        if (status == Status.Ready) this.duration = duration;
        this.status = status;
        for (TInteractionListener l : new ArrayList<>(receivers)) l.onStatusDidChange(status);
    }

    /** Reports the time played; each quartile passed is reported once. */
    public void setPlayTime(int seconds) {
        for (TInteractionListener l : new ArrayList<>(receivers)) l.onPlayTimeDidChange(seconds);
        if (duration <= 0) return;
        Progress p = Progress.values()[Math.min(4, seconds * 4 / duration)];
        if (p.ordinal() > lastProgress.ordinal()) {
            lastProgress = p;
            for (TInteractionListener l : new ArrayList<>(receivers)) l.onProgressDidChange(p);
        }
    }

    public void release() {
        receivers.clear();
        status = Status.Idle;
    }
}
