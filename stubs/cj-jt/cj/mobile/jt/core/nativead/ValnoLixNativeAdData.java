// Stand-in for a ValnoLix self-render ad: its material names the slot, its price is the system
// property "valnolix.native.ecpm" (default 0); binding reports the ad exposed, and a click on a
// view given to bind is the ad's click. Bid notices are logged.
package cj.mobile.jt.core.nativead;

import android.util.Log;
import android.view.View;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import java.util.Collections;
import java.util.List;

public class ValnoLixNativeAdData implements IValnoLixBiddingAdData {
    private final String slotId;
    private NativeAdEventListener listener;

    ValnoLixNativeAdData(String slotId) { this.slotId = slotId; }

    public void bindAdToView(android.content.Context context, android.view.ViewGroup container, List<View> clickViews, Object options) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> { if (listener != null) listener.onAdClicked(); });
        if (listener != null) listener.onAdExposed();
    }

    public Object getAdMaterialType() { return 1; }
    public AppInformation getAppInformation() { return null; }
    public String getAppName() { return ""; }
    public String getDescription() { return "ValnoLix self-render ad"; }
    public long getEcpm() { return Long.getLong("valnolix.native.ecpm", 0L); }
    public String getImgUrl() { return ""; }
    public List<String> getImgUrls() { return Collections.emptyList(); }
    public String getLogoUrl() { return ""; }
    public String getTitle() { return "ValnoLix ad " + slotId; }
    public void setNativeAdEventListener(NativeAdEventListener listener) { this.listener = listener; }
    public void notifyWin(double price) { Log.i("ValnoLix", "win " + slotId + " " + price); }
    public void notifyLoss(double price, LOSS_REASON reason, String winnerId) { Log.i("ValnoLix", "loss " + slotId + " " + price + " " + reason); }
}
