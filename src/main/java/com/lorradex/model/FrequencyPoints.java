package com.lorradex.model;

/** A curve given as values at ascending frequencies. */
public class FrequencyPoints {
    private final float[] frequencies;
    private final float[] values;

    public FrequencyPoints(float[] frequencies, float[] values) {
        this.frequencies = frequencies;
        this.values = values;
    }

    public float[] getFrequencies() {
        return frequencies;
    }

    /**
     * The curve at the given frequencies: linear between points, held flat beyond the first and
     * the last point.
     */
    public FrequencyPoints resample(float[] newFrequencies) {
        int n = frequencies.length;
        float[] out = new float[newFrequencies.length];
        for (int i = 0; i < newFrequencies.length && n > 0; i++) {
            float f = newFrequencies[i];
            int k = 0;
            while (k < n - 1 && frequencies[k + 1] <= f) {
                k++;
            }
            if (k == n - 1 || f <= frequencies[k]) {
                out[i] = values[k];
            } else {
                float t = (f - frequencies[k]) / (frequencies[k + 1] - frequencies[k]);
                out[i] = values[k] + t * (values[k + 1] - values[k]);
            }
        }
        return new FrequencyPoints(newFrequencies.clone(), out);
    }
}
