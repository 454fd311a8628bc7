package com.qy.sdk.core.model;

import java.util.ArrayList;
import java.util.List;

/** Ad units that stand as one candidate: tried in their order, the first that loads serves. */
public class UnitGroup {
    public List<UnitInfo> units = new ArrayList<>();
}
