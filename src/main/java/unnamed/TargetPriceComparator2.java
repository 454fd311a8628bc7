/*
 * Orders position entries by target price, highest first, by swapping the arguments to
 * compareValues. A null price sorts after any non-null price.
 */
package unnamed;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TargetPriceComparator2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // For example, prices 5 and 10 give compareValues(10, 5) > 0, so the entry priced 10 comes
        // first.
        return ComparisonsKt.compareValues(((PositionData.PositionsData) t2).getTargetPrice(), ((PositionData.PositionsData) t).getTargetPrice());
    }
}
