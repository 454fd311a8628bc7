/*
 * Stand-in for the TopOn (AnyThink) SDK: how a splash was dismissed.
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    /** 1: the ad ran out, 2: skipped, 3: clicked away. */
    public final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() { return dismissType; }
}
