/*
 * Stand-in for the TopOn (AnyThink) SDK: the outcome of its init.
 */
package com.anythink.core.api;

public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String error);
}
