package com.lorradex.adapter;

import java.util.List;

import com.lorradex.model.FrequencyPoints;
import com.lorradex.value.FrequencyPair;

/** The adapter for pairs of frequency curves that are handed on as they are. */
public class DefaultAdapter extends AdapterBase<FrequencyPoints, FrequencyPoints> {
    public DefaultAdapter(List<FrequencyPair<FrequencyPoints>> pairs) {
        super(pairs);
    }
}
