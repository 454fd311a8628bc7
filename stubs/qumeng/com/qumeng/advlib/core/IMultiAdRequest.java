// Stand-in for the QuMeng ads SDK's request: answers on the main thread with one ad, or fails when
// the slot id is empty.
package com.qumeng.advlib.core;

public class IMultiAdRequest {
    public void invokeADV(AdRequestParam p0) {
        IMultiAdObject.MAIN.post(() -> {
            if (p0.slotId == null || p0.slotId.trim().isEmpty()) p0.loadListener.onAdFailed("slot id is empty");
            else p0.loadListener.onADLoaded(new IMultiAdObject(p0.slotId, p0.adType));
        });
    }
}
