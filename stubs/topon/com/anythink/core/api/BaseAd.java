/*
 * Stand-in for the TopOn (AnyThink) SDK: a loaded ad object a network hands the host (none here).
 */
package com.anythink.core.api;

public class BaseAd {
}
