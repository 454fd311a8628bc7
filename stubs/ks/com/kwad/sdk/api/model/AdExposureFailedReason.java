// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api.model;

import java.util.*;

public class AdExposureFailedReason {
    public static Object adnName;
    public static Object adnType;
    public static Object winEcpm;
}
