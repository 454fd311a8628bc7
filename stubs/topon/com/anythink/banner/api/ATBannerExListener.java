// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.banner.api;

import java.util.*;

public interface ATBannerExListener extends ATBannerListener {
    default void onBannerAutoRefreshFail(com.anythink.core.api.AdError p0) {  }
    default void onBannerAutoRefreshed(com.anythink.core.api.ATAdInfo p0) {  }
    default void onBannerClicked(com.anythink.core.api.ATAdInfo p0) {  }
    default void onBannerClose(com.anythink.core.api.ATAdInfo p0) {  }
    default void onBannerFailed(com.anythink.core.api.AdError p0) {  }
    default void onBannerLoaded() {  }
    default void onBannerShow(com.anythink.core.api.ATAdInfo p0) {  }
    default void onDeeplinkCallback(boolean p0, com.anythink.core.api.ATAdInfo p1, boolean p2) {  }
    default void onDownloadConfirm(android.content.Context p0, com.anythink.core.api.ATAdInfo p1, com.anythink.core.api.ATNetworkConfirmInfo p2) {  }
}
