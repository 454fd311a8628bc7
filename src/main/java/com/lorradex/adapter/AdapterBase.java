package com.lorradex.adapter;

import java.util.List;

import com.lorradex.value.FrequencyPair;

/** Hands the aligned pairs of an aligner on to their consumer. */
public abstract class AdapterBase<A, B> {
    protected final List<FrequencyPair<A>> pairs;

    protected AdapterBase(List<FrequencyPair<A>> pairs) {
        this.pairs = pairs;
    }
}
