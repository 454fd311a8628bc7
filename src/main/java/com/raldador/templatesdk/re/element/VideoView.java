package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.FrameLayout;

import com.raldador.templatesdk.re.video.TVideoController;

/**
 * The template's video element, played through its controller.
 */
public class VideoView extends FrameLayout {
    private final TVideoController videoController;

    public VideoView(Context context, TVideoController controller) {
        super(context);
        this.videoController = controller;
    }

    public TVideoController getVideoController() {
        return videoController;
    }
}
