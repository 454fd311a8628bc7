package com.lorradex.align;

import java.util.List;

import com.lorradex.adapter.AdapterBase;
import com.lorradex.value.FrequencyPair;

/** Holds the pairs that a subclass has aligned, and makes the adapter for them. */
public abstract class AlignerBase<A, B> {
    protected final List<FrequencyPair<A>> pairs;

    protected AlignerBase(List<FrequencyPair<A>> pairs) {
        this.pairs = pairs;
    }

    public abstract AdapterBase<A, B> createAdapter();
}
