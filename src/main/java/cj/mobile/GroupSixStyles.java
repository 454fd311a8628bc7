// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class GroupSixStyles {
    public static boolean matchDefault(int p0) { return false; }
    public static boolean matchWhenFlagged(int p0) { return false; }
    public static String name(int p0) { return null; }
}
