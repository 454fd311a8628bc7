// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) browser page, opened by a click on an ad: the ad
// (intent extra "ad_info") in an AdContainerView under a loading view, with its event bus and page;
// the ad view's actions and the page's pause and resume go to the SDK's BrowserCallback.
package com.tapsdk.tapad.internal.ui.views.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.tapsdk.tapad.AdContainerView;
import com.tapsdk.tapad.AdPage;
import com.tapsdk.tapad.BrowserCallback;
import com.tapsdk.tapad.EventDispatcher;
import com.tapsdk.tapad.model.entities.AdInfo;

public class BrowserActivity extends Activity {
    public static final String EXTRA_AD_INFO = "ad_info";
    public View loadingView;
    public AdPage adPage;
    public EventDispatcher eventDispatcher;
    private BrowserCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdInfo adInfo = (AdInfo) getIntent().getSerializableExtra(EXTRA_AD_INFO);
        if (adInfo == null) {
            finish();
            return;
        }
        callback = new BrowserCallback(this);
        eventDispatcher = new EventDispatcher();
        AdContainerView containerView = new AdContainerView(this, adInfo, callback);
        adPage = new AdPage(eventDispatcher, containerView);
        FrameLayout root = new FrameLayout(this);
        root.addView(containerView);
        TextView loading = new TextView(this);
        loading.setText("Loading…");
        loading.setGravity(Gravity.CENTER);
        loadingView = loading;
        root.addView(loading);
        setContentView(root);
        containerView.post(callback::hideLoadingView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callback != null) callback.onResume();
    }

    @Override
    protected void onPause() {
        if (callback != null) callback.onPause();
        super.onPause();
    }
}
