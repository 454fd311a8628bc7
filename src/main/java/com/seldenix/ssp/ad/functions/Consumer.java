package com.seldenix.ssp.ad.functions;

public interface Consumer<T> {
    void accept(T t);
}
