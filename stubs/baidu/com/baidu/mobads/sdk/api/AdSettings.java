// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class AdSettings {
    public static String getSDKVersion() { return null; }
}
