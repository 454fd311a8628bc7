/*
 * Drives a circular progress bar with Android's CountDownTimer, ticking every 100 ms. Each tick
 * writes the elapsed time to the shared ProgressState and sets the bar from it. Finishing pins the
 * bar at its total duration, releases its timer and runs its finish hook.
 */
package unnamed;

import android.os.CountDownTimer;

import com.teltalor.sdk.videocsj.view.CircularProgressBar;

import kotlin.jvm.functions.Function0;

public final class ProgressCountDownTimer extends CountDownTimer {
    final CircularProgressBar progressBar;

    public ProgressCountDownTimer(long totalMs, CircularProgressBar progressBar) {
        super(totalMs, 100L);
        this.progressBar = progressBar;
    }

    public void onFinish() {
        CountDownTimer countDownTimer = CircularProgressBar.getCountDownTimer(progressBar);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CircularProgressBar.releaseCountDownTimer(progressBar);
        // The last tick can stop short of zero, so finish sets the full duration explicitly.
        ProgressState.setProgressElapsedMs(CircularProgressBar.getTotalDuration(progressBar));
        progressBar.setProgress(CircularProgressBar.getTotalDuration(progressBar));
        Function0 onTimerFinished = CircularProgressBar.getOnFinishListener(progressBar);
        if (onTimerFinished != null) {
            onTimerFinished.invoke();
        }
    }

    public void onTick(long millisUntilFinished) {
        // Elapsed is the bar's total minus what remains, e.g. a 60000 ms total with 45000 ms left
        // gives 15000.
        long elapsedMs = CircularProgressBar.getTotalDuration(progressBar) - millisUntilFinished;
        ProgressState.setProgressElapsedMs(elapsedMs);
        progressBar.setProgress(ProgressState.getProgressElapsedMs());
    }
}
