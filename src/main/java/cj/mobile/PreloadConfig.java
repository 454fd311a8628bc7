// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class PreloadConfig {
    public PreloadConfig(String p0, String p1, String p2, long p3, boolean p4) {}
    public PreloadConfig() {}
}
