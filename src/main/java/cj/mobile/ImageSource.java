// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class ImageSource {
    public static Object bytesProvider;
    public static cj.mobile.jt.core.modle.IValnoLixBiddingAdData data;
    public int getFormat() { return 0; }
}
