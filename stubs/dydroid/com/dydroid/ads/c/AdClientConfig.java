/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: the SDK settings (none are read).
 */
package com.dydroid.ads.c;

public class AdClientConfig {
    public static class Builder {
        public AdClientConfig build() {
            return new AdClientConfig();
        }
    }
}
