/*
 * Stand-in for the TopOn (AnyThink) SDK: whether a placement has an ad ready, and the top one.
 */
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isReady() { return ready; }

    public ATAdInfo getATTopAdInfo() { return topAdInfo; }
}
