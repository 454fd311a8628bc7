package unnamed;

import android.os.CountDownTimer;

import com.teltalor.sdk.videocsj.view.CircularProgressBar;

import kotlin.jvm.functions.Function0;

/**
 * Ticks every 100 ms and writes elapsed time into ProgressState and the progress bar.
 */
public final class ProgressCountDownTimer extends CountDownTimer {
    final CircularProgressBar progressBar;

    public ProgressCountDownTimer(long j, CircularProgressBar circularProgressBar) {
        super(j, 100L);
        progressBar = circularProgressBar;
    }

    /**
     * The bar is set to the full duration, because the last tick can stop short of zero remaining
     * time. The timer is cancelled and released before the listener runs.
     */
    public void onFinish() {
        CountDownTimer countDownTimer2 = CircularProgressBar.getCountDownTimer(progressBar);
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        CircularProgressBar.releaseCountDownTimer(progressBar);
        ProgressState progressState = ProgressState.INSTANCE;
        long c = CircularProgressBar.getTotalDuration(progressBar);
        progressState.setProgressElapsedMs(c);
        CircularProgressBar circularProgressBar = progressBar;
        circularProgressBar.setProgress(CircularProgressBar.getTotalDuration(circularProgressBar));
        Function0 onTimerFinished = CircularProgressBar.getOnFinishListener(progressBar);
        if (onTimerFinished != null) {
            onTimerFinished.invoke();
        }
    }

    public void onTick(long j) {
        ProgressState progressState = ProgressState.INSTANCE;
        // Example: total 60000 with 45000 remaining gives 15000 elapsed.
        long c = CircularProgressBar.getTotalDuration(progressBar) - j;
        progressState.setProgressElapsedMs(c);
        progressBar.setProgress(ProgressState.getProgressElapsedMs());
    }
}
