/*
 * Stand-in for the TopOn (AnyThink) SDK: how a custom network adapter's init reports back.
 */
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String error);
}
