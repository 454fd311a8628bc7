// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class KeyHolder {
    public static Object key() { return null; }
}
