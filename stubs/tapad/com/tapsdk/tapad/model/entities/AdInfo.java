// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) ad entity: the ad's space id, its landing page,
// whether its button acts directly (direct) and what that action is.
package com.tapsdk.tapad.model.entities;

import java.io.Serializable;

public class AdInfo implements Serializable {
    /** What a direct ad's button does; ActionHandler's codes follow this order. */
    public enum Interaction { LANDING_PAGE, DOWNLOAD, NONE, DEEP_LINK, MINI_PROGRAM, APP_STORE, TAPTAP_PAGE }

    public final long spaceId;
    public final String landingUrl;
    public final boolean direct;
    public final Interaction interaction;

    public AdInfo(long spaceId, String landingUrl, boolean direct, Interaction interaction) {
        this.spaceId = spaceId;
        this.landingUrl = landingUrl;
        this.direct = direct;
        this.interaction = interaction;
    }

    @Override public String toString() { return "ad " + spaceId + " " + landingUrl; }
}
