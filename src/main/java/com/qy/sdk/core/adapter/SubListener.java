package com.qy.sdk.core.adapter;

/** Listens to an ad adapter on the app's behalf; the adapters call no member of it. */
public interface SubListener {
}
