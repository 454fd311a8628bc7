// Stand-in for the self-render (native) side of the ValnoLix SDK that CJ bundles as cj.mobile.jt.core;
// the built com.valnolix.ads.core has no self-render ad and its serving side is not in the tree: a
// load answers on the main thread with one ad from the slot (an empty slot id is error 40001).
package cj.mobile.jt.core.nativead;

import android.os.Handler;
import android.os.Looper;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdError;
import java.util.Collections;

public class ValnoLixNativeAd {
    private final ValnoLixAdSlot slot;
    private final ValnoLixNativeAdLoadListener listener;

    public ValnoLixNativeAd(android.content.Context context, ValnoLixAdSlot slot, ValnoLixNativeAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void destroy() {  }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = slot.getSlotId();
            if (id == null || id.trim().isEmpty()) listener.onAdLoadFail(new AdError(40001, "slot id is empty"));
            else listener.onAdLoadSuccess(Collections.singletonList(new ValnoLixNativeAdData(id)));
        });
    }
}
