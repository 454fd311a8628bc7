package com.qy.sdk.ads.request;

import com.qy.sdk.core.model.AdError;
import com.qy.sdk.core.model.UnitGroup;
import com.qy.sdk.core.model.UnitInfo;

import java.util.List;

public interface AdRequestListener {
    void onGroupsReceived(List<UnitGroup> groups);

    void onAdsReceived(List<UnitInfo> ads);

    void onFailed(AdError error);
}
