package com.seldenix.ssp.ad.api.draw;

import java.util.List;

public interface SADrawAdLoadListener {
    void onDrawAdLoad(List<SADrawAd> adList);

    void onError(int code, String message);
}
