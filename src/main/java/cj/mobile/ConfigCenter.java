// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class ConfigCenter {
    public static cj.mobile.ConfigCenter INSTANCE = null;
    public static Object listeners;
}
