package com.seldenix.ssp.ad.core.template;

import android.graphics.Point;
import android.os.Bundle;

import java.util.Map;

/**
 * The listeners that EventDispatcher calls.
 */
public final class TemplateListeners {
    private TemplateListeners() {
    }

    public interface ElementListener {
        void onElementAction(String name, Point down, Point up, Bundle bundle);

        void onClose(Bundle bundle);

        void onSkip(Bundle bundle);

        void onSixElements(Map<String, String> elements);

        void onMuteChanged(boolean muted);

        void onReplay();
    }

    public interface ShowListener {
        void onShow(Bundle bundle);

        void onHide();

        void onShowTimeChanged(int time, Bundle bundle);

        void onVisibleRatioChanged(float ratio);
    }

    public interface VideoListener {
        void onReady(Bundle bundle);

        void onPlay();

        void onPause();

        void onFinish();

        void onError(int code);

        void onProgressChanged(int progress);

        void onPlayTimeChanged(int time);

        void onVideoClick();
    }
}
