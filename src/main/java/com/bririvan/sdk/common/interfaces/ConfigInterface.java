package com.bririvan.sdk.common.interfaces;

/** The SDK's settings as the app and the adapters read them. */
public interface ConfigInterface {
    String getSdkVersion();

    int getModeCode();
}
