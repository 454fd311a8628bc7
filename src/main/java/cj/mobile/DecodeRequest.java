// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class DecodeRequest {
    public static int height;
    public static int width;
    public cj.mobile.ImageSource getSource() { return null; }
}
