// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class ExpressResponse {
    public void biddingFail(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public void biddingSuccess(java.util.LinkedHashMap<String,Object> p0, com.baidu.mobads.sdk.api.BiddingListener p1) {  }
    public String getECPMLevel() { return null; }
    public android.view.View getExpressAdView() { return null; }
    public void render() {  }
    public void setAdDislikeListener(com.baidu.mobads.sdk.api.ExpressResponse.ExpressDislikeListener p0) {  }
    public void setInteractionListener(com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener p0) {  }
    public interface ExpressDislikeListener {
        default void onDislikeItemClick(String p0) {  }
        default void onDislikeWindowClose() {  }
        default void onDislikeWindowShow() {  }
    }
    public interface ExpressInteractionListener {
        default void onAdClick() {  }
        default void onAdExposed() {  }
        default void onAdRenderFail(android.view.View p0, String p1, int p2) {  }
        default void onAdRenderSuccess(android.view.View p0, float p1, float p2) {  }
        default void onAdUnionClick() {  }
    }
}
