// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public class ADSize {
    public ADSize(int p0, int p1) {}
    public ADSize() {}
}
