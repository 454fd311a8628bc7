/*
 * Comparator for PositionsData entries that does the same as PositionPriceDescComparator, with its
 * arguments reversed to sort by descending target price.
 */
package unnamed;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders positions by target price, highest first.
public final class PositionPriceDescComparatorAlt<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // The casts are unchecked, so any other element type throws ClassCastException. Because
        // compareValues ranks null lowest, null prices sort to the end.
        return ComparisonsKt.compareValues(((PositionData.PositionsData) t2).getTargetPrice(), ((PositionData.PositionsData) t).getTargetPrice());
    }
}
