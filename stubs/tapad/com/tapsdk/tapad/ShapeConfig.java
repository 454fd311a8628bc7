// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) merge-paths settings: the operation to combine with.
package com.tapsdk.tapad;

public class ShapeConfig {
    public final ShapeOp opType;

    public ShapeConfig(ShapeOp opType) { this.opType = opType; }

    /** How the paths of a merge are combined. */
    public enum ShapeOp { MERGE, ADD, SUBTRACT, INTERSECT, EXCLUDE_INTERSECTIONS }
}
