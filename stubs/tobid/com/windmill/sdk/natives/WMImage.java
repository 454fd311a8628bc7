// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: one image of a native ad.
package com.windmill.sdk.natives;

public interface WMImage {
    String getImageUrl();

    default int getWidth() { return 0; }

    default int getHeight() { return 0; }

    default boolean isValid() { return getImageUrl() != null && !getImageUrl().isEmpty(); }
}
