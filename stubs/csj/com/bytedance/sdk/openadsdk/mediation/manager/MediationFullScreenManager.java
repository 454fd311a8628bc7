/*
 * Stand-in for GroMore's full-screen mediation manager: a CSJ-only load bid against no other
 * mediated network, so its multi-bidding prices are empty and it has no best price.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;

public class MediationFullScreenManager {
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() { return Collections.emptyList(); }

    public MediationAdEcpmInfo getBestEcpm() { return null; }

    public void destroy() { }
}
