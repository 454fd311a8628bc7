// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class ConfigItem {
    public static Object key;
    public static Object type;
    public static Object weight;
}
