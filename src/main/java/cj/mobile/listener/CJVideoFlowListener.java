package cj.mobile.listener;

import android.view.View;

public interface CJVideoFlowListener {
    void onLoad(View view);

    void onShow(View view);

    void onClick(View view);

    void onError(String code, String message);

    void onVideoStart(View view);

    void onVideoPaused(View view);

    void onVideoResume(View view);

    void onVideoCompleted(View view);
}
