// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class InterstitialConfig {
    public static Object screenMode;
    public static Object screenType;
}
