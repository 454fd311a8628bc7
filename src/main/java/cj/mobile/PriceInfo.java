// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class PriceInfo {
    public static Object enPrice;
}
