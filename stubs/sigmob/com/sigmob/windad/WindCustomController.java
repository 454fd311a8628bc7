// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad;

import java.util.*;

public interface WindCustomController {
    default String getDevImei() { return null; }
    default String getDevOaid() { return null; }
    default boolean isCanUseAndroidId() { return false; }
    default boolean isCanUseAppList() { return false; }
    default boolean isCanUseLocation() { return false; }
    default boolean isCanUsePhoneState() { return false; }
}
