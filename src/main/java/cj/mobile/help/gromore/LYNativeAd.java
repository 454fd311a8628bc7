package cj.mobile.help.gromore;

import android.view.View;
import android.view.ViewGroup;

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
        // Reports the view's current size. Before layout that is 0 by 0, so the view then asks for
        // the container's width and its own height. With no view, nothing is reported.
        if (expressView != null) {
            if (expressView.getWidth() == 0 || expressView.getHeight() == 0) {
                callRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                callRenderSuccess(expressView.getWidth(), expressView.getHeight());
            }
        }
    }

    public void setExpressView(View expressAd) {
        this.expressView = expressAd;
    }
}
