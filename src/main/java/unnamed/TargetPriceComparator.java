/*
 * Compares position data entries by target price for sorting. The type parameter is unchecked, so
 * each element is cast to PositionsData.
 */
package unnamed;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TargetPriceComparator<T> implements Comparator<T> {
    public TargetPriceComparator() {
    }

    // sorts by target price, highest first
    public final int compare(T first, T second) {
        // Passing second before first reverses the order, e.g. prices 5 and 9 put 9 first. Any
        // other element type makes the cast throw.
        return ComparisonsKt.compareValues(((PositionData.PositionsData) second).getTargetPrice(), ((PositionData.PositionsData) first).getTargetPrice());
    }
}
