/*
 * Prepares pairs of FrequencyPoints for AlignerBase by giving both members of a pair one common
 * frequency grid. The constructor rewrites the given list in place before passing it to the
 * superclass. createAdapter then wraps the aligned pairs in a DefaultAdapter.
 */
package com.lorradex.align;

import java.util.List;

import com.lorradex.model.FrequencyPoints;
import com.lorradex.value.FrequencyPair;
import com.lorradex.adapter.AdapterBase;
import com.lorradex.adapter.DefaultAdapter;
import com.lorradex.meta.VersionInfo;

@VersionInfo(values = {0, 1, 1902, 55})
public class FrequencyAligner extends AlignerBase<FrequencyPoints, FrequencyPoints> {
    public FrequencyAligner(List<FrequencyPair<FrequencyPoints>> pairs) {
        super(alignAll(pairs));
    }

    private static List<FrequencyPair<FrequencyPoints>> alignAll(List<FrequencyPair<FrequencyPoints>> pairs) {
        for (int i = 0; i < pairs.size(); i++) {
            pairs.set(i, alignPair(pairs.get(i)));
        }
        return pairs;
    }

    private static FrequencyPair<FrequencyPoints> alignPair(FrequencyPair<FrequencyPoints> pair) {
        FrequencyPoints fr1 = pair.first;
        FrequencyPoints fr2 = pair.second;
        // Pairs with a null member, or with frequency arrays of equal length, are returned
        // unchanged, even when equal-length arrays hold different values. Otherwise both members
        // are resampled onto the sorted union of their frequencies.
        if (fr1 != null && fr2 != null && fr1.getFrequencies().length != fr2.getFrequencies().length) {
            float[] mergedX = mergeSorted(fr1.getFrequencies(), fr2.getFrequencies());
            return pair.withPoints(fr1.resample(mergedX), fr2.resample(mergedX));
        } else {
            return pair;
        }
    }

    // Example: [1, 2, 3] and [2, 4] are joined as [1, 2, 3, 2, 4], sorted to [1, 2, 2, 3, 4], and
    // reduced to [1, 2, 3, 4]. Two empty inputs give an empty array.
    public static float[] mergeSorted(float[] array1, float[] array2) {
        int n = array1.length + array2.length;
        float[] merged = new float[n];

        // 合并两个数组
        System.arraycopy(array1, 0, merged, 0, array1.length);
        System.arraycopy(array2, 0, merged, array1.length, array2.length);

        // 排序
        java.util.Arrays.sort(merged);

        // 去重
        int uniqueCount = 0;
        // NaN compares unequal to everything, so the first element is always kept. NaN entries,
        // which sort last, are each kept as well, and because != treats -0.0 and 0.0 as equal, the
        // 0.0 that follows -0.0 is dropped.
        float current = Float.NaN;
        for (int i = 0; i < n; i++) {
            if (merged[i] != current) {
                merged[uniqueCount++] = merged[i];
                current = merged[i];
            }
        }

        // 返回去重后的结果
        return java.util.Arrays.copyOfRange(merged, 0, uniqueCount);
    }

    @Override
    public AdapterBase<FrequencyPoints, FrequencyPoints> createAdapter() {
        return new DefaultAdapter(pairs);
    }
}
