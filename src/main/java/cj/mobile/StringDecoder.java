// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class StringDecoder {
    public static Object keyMap;
    public static String adKey(String p0) { return null; }
    public static String appInfoKey(String p0) { return null; }
    public static String globalConfigKey(String p0) { return null; }
    public static String responseKey(String p0) { return null; }
    public static String sourceConfigKey(String p0) { return null; }
    public static String sourceItemKey(String p0) { return null; }
}
