// Stand-in for the MSA OAID library, com.bun.miitmdid: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bun.miitmdid.core;

import java.util.*;

public class MdidSdkHelper {
    public static int InitSdk(android.content.Context context, boolean isLogOn, cj.mobile.utils.OAIDOldHelper listener) { return 0; }
}
