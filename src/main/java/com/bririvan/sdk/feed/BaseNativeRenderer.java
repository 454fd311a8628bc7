package com.bririvan.sdk.feed;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.interaction.FeedVideoPlayer;
import com.bririvan.sdk.interaction.ShakeDetector;

import java.io.File;

/**
 * The SDK's own feed ads that render a view of their own (template feed, self-render native):
 * besides the RTB request they hold a video player, its cached file, the focus listener that
 * pauses it, and a shake detector.
 */
public abstract class BaseNativeRenderer extends AbstractRtbAd {

    public FeedVideoPlayer videoPlayer;
    public File videoFile;
    public ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;
    public ShakeDetector shakeController;

    public BaseNativeRenderer(Context context, DMAdConfig config) {
        super(context, config);
    }
}
