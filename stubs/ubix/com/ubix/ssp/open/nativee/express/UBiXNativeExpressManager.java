// Stand-in for the UBiX ad SDK's express feed manager: a load answers with one express ad.
package com.ubix.ssp.open.nativee.express;

import android.content.Context;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.StandInManager;
import java.util.Collections;

public class UBiXNativeExpressManager extends StandInManager {
    private Context context;
    private UBiXNativeExpressAdListener listener;

    public void loadNativeExpressAd(Context context, String slotId, AdSize size, UBiXNativeExpressAdListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override protected void onLoaded() { listener.onAdLoadSucceed(Collections.singletonList(new NativeExpressAd(context, slotId))); }

    @Override protected void onFailed(AdError error) { listener.onAdLoadFailed(error); }
}
