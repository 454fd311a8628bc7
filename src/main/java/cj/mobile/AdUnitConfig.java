// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class AdUnitConfig {
    public static Object adType;
    public static int height;
    public static Object id;
    public static Object name;
    public static int width;
}
