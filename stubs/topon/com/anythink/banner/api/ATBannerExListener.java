// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.banner.api;

import java.util.*;

public interface ATBannerExListener extends ATBannerListener {
    default void onBannerAutoRefreshFail(com.anythink.core.api.AdError error) {  }
    default void onBannerAutoRefreshed(com.anythink.core.api.ATAdInfo info) {  }
    default void onBannerClicked(com.anythink.core.api.ATAdInfo info) {  }
    default void onBannerClose(com.anythink.core.api.ATAdInfo info) {  }
    default void onBannerFailed(com.anythink.core.api.AdError error) {  }
    default void onBannerLoaded() {  }
    default void onBannerShow(com.anythink.core.api.ATAdInfo info) {  }
    default void onDeeplinkCallback(boolean isRefresh, com.anythink.core.api.ATAdInfo info, boolean isSuccess) {  }
    default void onDownloadConfirm(android.content.Context context, com.anythink.core.api.ATAdInfo info, com.anythink.core.api.ATNetworkConfirmInfo confirmInfo) {  }
}
