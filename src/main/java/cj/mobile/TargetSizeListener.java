// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class TargetSizeListener {
    public TargetSizeListener(int p0, int p1) {}
    public TargetSizeListener() {}
}
