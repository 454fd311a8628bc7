// Stand-in for the UBiX ad SDK's ad size, in pixels (a layout constant such as WRAP_CONTENT allowed).
package com.ubix.ssp.open;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
