// Stand-in for the UBiX ad SDK's express feed load listener: the loaded ads, or the error.
package com.ubix.ssp.open.nativee.express;

import com.ubix.ssp.open.AdError;
import java.util.List;

public interface UBiXNativeExpressAdListener {
    void onAdLoadSucceed(List<NativeExpressAd> ads);

    void onAdLoadFailed(AdError error);
}
