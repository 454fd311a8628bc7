// Stand-in for the MSA OAID library, com.bun.miitmdid: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bun.miitmdid.core;

import java.util.*;

public class MdidSdkHelper {
    public static int InitSdk(android.content.Context p0, boolean p1, cj.mobile.utils.OAIDOldHelper p2) { return 0; }
}
