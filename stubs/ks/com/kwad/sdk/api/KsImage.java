// Stand-in for Kuaishou's (com.kwad.sdk) ad image: its address and size.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();

    int getWidth();

    int getHeight();

    boolean isValid();
}
