// Stand-in for the JD ads SDK, com.jd.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.jd.ad.sdk.bl.initsdk;

import java.util.*;

public interface JADPrivateController {
    default String getOaid() { return null; }
    default boolean isCanUseIP() { return false; }
    default boolean isCanUseLocation() { return false; }
}
