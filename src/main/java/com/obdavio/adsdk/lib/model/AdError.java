package com.obdavio.adsdk.lib.model;

public interface AdError {
    int getErrorCode();

    String getMessage();
}
