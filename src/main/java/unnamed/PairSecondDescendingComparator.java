/*
 * Sorts kotlin Pairs by Integer second value descending, e.g. seconds 3 and 7 put 7 first;
 * non-Pair input throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class PairSecondDescendingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues((Integer) ((Pair) t2).getSecond(), (Integer) ((Pair) t).getSecond());
    }
}
