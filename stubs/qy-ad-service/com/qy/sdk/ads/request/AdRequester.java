// Stand-in for the qy SDK's ad request to its ad server (an ad service, not in the tree). It
// answers from its input on the main looper: an empty position id fails; otherwise one unit for
// the position, or, when more than one ad is asked for, one group of that many units.
package com.qy.sdk.ads.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qy.sdk.core.model.AdError;
import com.qy.sdk.core.model.UnitGroup;
import com.qy.sdk.core.model.UnitInfo;

import java.util.Collections;

public class AdRequester {
    private final String adType;
    private final String posId;
    private final AdRequestListener listener;
    private int loadCount;
    private int requestFlag;

    public AdRequester(Context context, String adType, String posId, int loadCount, AdRequestListener listener) {
        this.adType = adType;
        this.posId = posId;
        this.loadCount = loadCount;
        this.listener = listener;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setRequestFlag(int requestFlag) {
        this.requestFlag = requestFlag;
    }

    public void request() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onFailed(new AdError(-1, "empty position id (ad type " + adType + ")"));
            } else if (loadCount > 1) {
                UnitGroup group = new UnitGroup();
                for (int i = 0; i < loadCount; i++) {
                    group.units.add(unit(posId + "#" + i));
                }
                listener.onGroupsReceived(Collections.singletonList(group));
            } else {
                listener.onAdsReceived(Collections.singletonList(unit(posId)));
            }
        });
    }

    private static UnitInfo unit(String unitId) {
        UnitInfo unit = new UnitInfo();
        unit.unitId = unitId;
        return unit;
    }
}
