/*
 * Writes two bid prices into one result map, each under its own key.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.BinddingData;

import java.util.HashMap;

public abstract class BiddingPriceHelper {
    public static void putBiddingResults(BinddingData priceData, HashMap results, String primaryField, BinddingData secondaryPriceData, String secondaryField) {
        results.put(primaryField, BaseAdLoader.getBidPrice(priceData));
        // If both keys are equal, this second put replaces the primary price.
        results.put(secondaryField, BaseAdLoader.getBidPrice(secondaryPriceData));
    }
}
