// Stand-in for the JY ads SDK (cn.jy): the privacy answers the app gives; the stand-in reads none.
package cn.jy.ad.sdk.controller;

import java.util.*;

public interface CustomController {
    default String getImei() { return null; }
    default java.util.List<String> getInstalledPackages() { return null; }
    default String getOaid() { return null; }
    default boolean isCanReadInstalledPackages() { return false; }
    default boolean isCanUseLocation() { return false; }
}
