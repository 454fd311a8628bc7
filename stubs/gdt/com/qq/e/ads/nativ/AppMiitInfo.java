// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public class AppMiitInfo {
    public String getAppName() { return null; }
    public String getAuthorName() { return null; }
    public String getVersionName() { return null; }
}
