/*
 * Static helpers that pull bit fields out of packed int and long values.
 */
package org.belvelix.android.origin.internal;

import android.graphics.Point;

import androidx.annotation.NonNull;

public abstract class PackedBits {

    public static int high(long value) {
        return (int) (value >>> 32);
    }

    public static int getLevel(int value) {
        return (value >>> 18) & 0b1111;
    }

    @NonNull
    public static Point decodePoint(int value) {
        final int x = (value >>> 4) & 0b11111;
        // x is bits 4–8 of value and y is bits 9–13; the 23-bit mask keeps both fields, so it
        // changes nothing.
        final int y = (((value >>> 4) & 0b01111111111111111111111) >>> 5) & 0b11111;
        return new Point(x, y);
    }

}
