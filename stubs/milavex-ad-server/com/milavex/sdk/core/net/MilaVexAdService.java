// Stand-in for the MilaVex ad server, which the tree never shows. It answers a request from its
// input: an empty code id is refused (40001); any other gets one ad, priced at the
// "milavex.price" system property (cents, default 100), express unless the request's extra
// option "selfRender" is true, with a 15 s video for reward ads. It keeps the bidding notices it
// is sent.
package com.milavex.sdk.core.net;

import com.milavex.sdk.api.AdRequest;
import com.milavex.sdk.core.MilaVexAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MilaVexAdService {
    public interface Callback {
        void onAds(List<MilaVexAdData> ads);

        void onError(int code, String message);
    }

    /** Each notice: "adId kind params". */
    public static final List<String> notices = new ArrayList<>();
    private static int count;

    private MilaVexAdService() {
    }

    public static void request(String appId, AdRequest request, String format, Callback callback) {
        if (request == null || request.getCodeId() == null || request.getCodeId().isEmpty()) {
            callback.onError(40001, "codeId is empty");
            return;
        }
        MilaVexAdData ad = new MilaVexAdData();
        ad.adId = request.getCodeId() + "-" + (++count);
        ad.title = "MilaVex " + format + " ad";
        ad.description = "code " + request.getCodeId();
        ad.price = Integer.parseInt(System.getProperty("milavex.price", "100"));
        ad.express = !Boolean.TRUE.equals(request.getExtOption().get("selfRender"));
        ad.videoDuration = "reward".equals(format) ? 15 : 0;
        List<MilaVexAdData> ads = new ArrayList<>();
        ads.add(ad);
        callback.onAds(ads);
    }

    public static void notice(String adId, String kind, Map<String, Object> params) {
        notices.add(adId + " " + kind + " " + params);
    }
}
