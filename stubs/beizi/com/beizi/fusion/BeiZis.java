// Stand-in for the BeiZi ads SDK, com.beizi: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.beizi.fusion;

import java.util.*;

public class BeiZis {
    public static Object getSdkVersion() { return null; }
    public static void init(android.content.Context context, String appId) {  }
    public static void setSupportPersonalized(boolean supported) {  }
}
