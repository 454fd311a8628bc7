package cj.mobile.help.gromore;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

/**
 * Express-only native ad that wraps a view which is already built.
 */
public class LYNativeAd extends MediationCustomNativeAd {
    public View expressView;

    @Override
    public boolean hasDislike() {
        return true;
    }

    @Override
    public View getExpressView() {
        return expressView;
    }

    @Override
    public void render() {
        super.render();
        // Reports the view's current size, which is 0 by 0 before layout. With no view, nothing is
        // reported.
        if (expressView != null) {
            callRenderSuccess(expressView.getWidth(), expressView.getHeight());
        }
    }

    public void setExpressView(View expressAd) {
        this.expressView = expressAd;
    }
}
