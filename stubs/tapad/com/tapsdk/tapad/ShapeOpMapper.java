// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) switch map: an enum constant's code (its position).
package com.tapsdk.tapad;

public class ShapeOpMapper {
    public static int opCode(Enum<?> value) { return value == null ? -1 : value.ordinal(); }
}
