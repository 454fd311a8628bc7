/*
 * Orders ad loaders by target price, highest first. The arguments are passed to compareValues in
 * reverse order, and compareValues ranks null below any number, so loaders with no LoadAd sort
 * last.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdPriceComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // The second argument's price is read first and becomes the left operand, which reverses
        // the order. For prices 5 and 9, compare(a=5, b=9) is compareValues(9, 5), which is
        // positive, so b sorts ahead of a. Any element that is not a BaseAdLoader throws
        // ClassCastException.
        LoadAd loadAd = ((BaseAdLoader) t2).getLoadAd();
        Integer price = loadAd != null ? Integer.valueOf(loadAd.getTargetPrice()) : null;
        LoadAd loadAd2 = ((BaseAdLoader) t).getLoadAd();
        return ComparisonsKt.compareValues(price, loadAd2 != null ? Integer.valueOf(loadAd2.getTargetPrice()) : null);
    }
}
