package com.lorradex.value;

/** Two curves over frequency that are compared point by point. */
public class FrequencyPair<T> {
    public final T first;
    public final T second;

    public FrequencyPair(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public FrequencyPair<T> withPoints(T first, T second) {
        return new FrequencyPair<>(first, second);
    }
}
