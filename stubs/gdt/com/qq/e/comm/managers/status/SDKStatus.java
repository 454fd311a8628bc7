// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.comm.managers.status;

import java.util.*;

public class SDKStatus {
    public static Object getIntegrationSDKVersion() { return null; }
}
