// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: a feed ad's interaction events.
package com.meishu.sdk.core.ad.recycler;

public interface FeedExpressAdInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onRenderSuccess();

    void onRenderError(int errorCode, String errMsg);
}
