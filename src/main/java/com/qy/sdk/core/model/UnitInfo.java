package com.qy.sdk.core.model;

/** One ad unit that a request returned. */
public class UnitInfo extends BaseUnitInfo {
}
