/*
 * Logs each paid-revenue event with the holder's tag and does nothing else; a null ad info is
 * logged as null.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

public final class AdRevenueListener implements ATAdRevenueListener {

    final NativeAdHolder2 holder;

    public AdRevenueListener(NativeAdHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAdRevenuePaid(ATAdInfo atAdInfo) {
        AdLogger.log(NativeAdHolder2.getTag(holder) + "___onAdRevenuePaid___" + (atAdInfo != null ? atAdInfo.toString() : null), null);
    }
}
