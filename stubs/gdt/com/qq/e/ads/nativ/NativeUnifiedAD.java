// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public class NativeUnifiedAD {
    public NativeUnifiedAD(android.content.Context p0, String p1, com.qq.e.ads.nativ.NativeADUnifiedListener p2) {}
    public NativeUnifiedAD(android.app.Activity p0, String p1, com.qq.e.ads.nativ.NativeADUnifiedListener p2) {}
    public NativeUnifiedAD() {}
    public void loadData(int p0) {  }
    public void setMaxVideoDuration(int p0) {  }
    public void setMinVideoDuration(int p0) {  }
}
