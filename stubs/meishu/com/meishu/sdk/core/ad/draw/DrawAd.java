// Stand-in for the Meishu SDK's (com.meishu.sdk) draw video ad: what its video player reports.
package com.meishu.sdk.core.ad.draw;

public interface DrawAd {
    interface IDrawVideoListener {
        void onVideoLoad();

        void playRenderingStart();

        void onProgressUpdate(long current, long duration);

        void playPause();

        void playResume();

        void playCompletion();

        void playError();

        void pauseBtnClick();

        void onClickRetry();
    }
}
