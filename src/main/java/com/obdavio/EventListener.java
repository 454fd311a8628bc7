package com.obdavio;

public interface EventListener<T> {
    void onEvent(T event);
}
