// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class Image {
    public int getHeight() { return 0; }
    public String getImageUrl() { return null; }
    public int getWidth() { return 0; }
}
