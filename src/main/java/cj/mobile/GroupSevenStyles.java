// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class GroupSevenStyles {
    public static boolean matchDefault(int p0) { return false; }
    public static boolean matchWhenFlagged(int p0) { return false; }
    public static String ruleName(int p0) { return null; }
}
