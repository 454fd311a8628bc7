// Stand-in for Baidu's (com.baidu.mobads) feed ad manager: loadExpressAd answers on the main thread
// with one express ad (an empty slot id fails).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo, int timeoutMillis) {
        this(context, adPlaceId);
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.badSlot(adPlaceId)) listener.onNoAd(StandIn.BAD_SLOT, StandIn.BAD_SLOT_MSG, null);
            else listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
        });
    }

    // members the CJ library calls
    public void setAppSid(String p0) {  }
    public void loadFeedAd(com.baidu.mobads.sdk.api.RequestParameters p0, com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener p1) {  }

    public interface FeedAdListener {
        default void onLpClosed() {  }
        default void onNativeFail(int p0, String p1, com.baidu.mobads.sdk.api.NativeResponse p2) {  }
        default void onNativeLoad(java.util.List<com.baidu.mobads.sdk.api.NativeResponse> p0) {  }
        default void onNoAd(int p0, String p1, com.baidu.mobads.sdk.api.NativeResponse p2) {  }
        default void onVideoDownloadFailed() {  }
        default void onVideoDownloadSuccess() {  }
    }
}
