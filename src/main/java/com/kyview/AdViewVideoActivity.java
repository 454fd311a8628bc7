package com.kyview;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.jalnotra.ad.view.video.VastVideoView;

/**
 * The AdView SDK's video screen: full screen, it hosts the VAST player that VastCache.play opens
 * with the parsed ads in its intent.
 */
public class AdViewVideoActivity extends Activity {
    private VastVideoView vastView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        vastView = new VastVideoView(this, getIntent());
        setContentView(vastView.init(this));
    }

    public VastVideoView getVastView() {
        return vastView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        vastView.onResume();
    }

    @Override
    protected void onPause() {
        vastView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        vastView.onDestroy();
        super.onDestroy();
    }
}
