// Stand-in for the QuMeng ads SDK's request: answers on the main thread with one ad, or fails when
// the slot id is empty.
package com.qumeng.advlib.core;

public class IMultiAdRequest {
    public void invokeADV(AdRequestParam param) {
        IMultiAdObject.MAIN.post(() -> {
            if (param.slotId == null || param.slotId.trim().isEmpty()) param.loadListener.onAdFailed("slot id is empty");
            else param.loadListener.onADLoaded(new IMultiAdObject(param.slotId, param.adType));
        });
    }
}
