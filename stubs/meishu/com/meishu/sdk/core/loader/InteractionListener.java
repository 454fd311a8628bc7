// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: an ad's interaction events.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClosed();

    void onAdClicked();

    void onAdExposure();
}
