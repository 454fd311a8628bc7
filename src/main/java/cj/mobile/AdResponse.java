// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class AdResponse {
    public static Object expireTime;
    public static java.util.List<cj.mobile.AdItem> items;
    public static Object message;
    public static Object rawJson;
    public static Object requestId;
    public static Object slotId;
    public static Object statusCode;
    public static String sundryJson;
    public static Object timestamp;
}
