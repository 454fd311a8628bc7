package com.qy.sdk.core.model;

/** What every ad unit carries: its id, its price and how a shake is detected (shakeType 1: own threshold). */
public class BaseUnitInfo {
    public String unitId;
    public int ecpm;
    public int shakeType;
    public int shakeThreshold;
}
