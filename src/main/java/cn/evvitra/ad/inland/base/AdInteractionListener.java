package cn.evvitra.ad.inland.base;

import android.view.View;

/** What a view manager reports: its ad view is ready, and its image has loaded. */
public interface AdInteractionListener {
    void onAdRenderSuccess(View view);

    void onImageLoadSuccess();
}
