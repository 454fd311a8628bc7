// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class PreloadManager {
    public static void register(cj.mobile.PreloadConfig p0) {  }
}
