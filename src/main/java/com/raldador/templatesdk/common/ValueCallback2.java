package com.raldador.templatesdk.common;

public interface ValueCallback2<T> {
    void onValue(T value);
}
