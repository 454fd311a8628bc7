// Stand-in for the HuiX ads SDK, com.hxad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.hxad.sdk;

import java.util.*;

public class HXSDK {
    public static void init(android.content.Context p0, com.hxad.sdk.config.HXInitConfig p1) {  }
}
