// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class StyleGroups {
    public static int[] getGroup(int p0) { return null; }
}
