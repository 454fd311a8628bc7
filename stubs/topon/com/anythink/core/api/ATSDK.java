// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.core.api;

import java.util.*;

public class ATSDK {
    public static void deniedUploadDeviceInfo(String p0, String p1) {  }
    public static void init(android.content.Context p0, String p1, String p2) {  }
    public static void setPersonalizedAdStatus(int p0) {  }
}
