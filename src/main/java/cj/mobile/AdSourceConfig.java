// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class AdSourceConfig {
    public static Object adUnit;
    public static Object appId;
    public static Object appKey;
    public static Object appName;
    public static Object appSecret;
    public static Object extra1;
    public static Object extra2;
    public static Object extra3;
    public static java.util.List<cj.mobile.AdItem> items;
}
