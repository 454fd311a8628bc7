package com.qy.sdk.core.model;

/** Receives the events of an ad (the types are listed in AdEvent). */
public interface AdEventListener {
    void onEvent(AdEvent event);
}
