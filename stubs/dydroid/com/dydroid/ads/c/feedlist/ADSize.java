/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: a feed ad's size.
 */
package com.dydroid.ads.c.feedlist;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
