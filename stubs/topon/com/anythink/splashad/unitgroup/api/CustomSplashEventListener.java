// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.splashad.unitgroup.api;

import java.util.*;

public interface CustomSplashEventListener {
    default void onSplashAdClicked() {  }
    default void onSplashAdDismiss() {  }
    default void onSplashAdShow() {  }
}
