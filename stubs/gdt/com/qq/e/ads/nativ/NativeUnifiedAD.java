// Stand-in for GDT's (com.qq.e) self-render ad loader: loadData(count) answers on the main thread
// with count plain image ads (an empty slot id fails).
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;
import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        StandIn.post(() -> {
            AdError error = StandIn.checkSlot(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData(posId));
            listener.onADLoaded(ads);
        });
    }

    // members the CJ library calls
    public void setMaxVideoDuration(int maxVideoDuration) {  }
    public void setMinVideoDuration(int minVideoDuration) {  }
}
