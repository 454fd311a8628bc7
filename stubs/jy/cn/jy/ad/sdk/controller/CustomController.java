// Stand-in for the JY ads SDK, cn.jy: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cn.jy.ad.sdk.controller;

import java.util.*;

public interface CustomController {
    default String getImei() { return null; }
    default java.util.List<String> getInstalledPackages() { return null; }
    default String getOaid() { return null; }
    default boolean isCanReadInstalledPackages() { return false; }
    default boolean isCanUseLocation() { return false; }
}
