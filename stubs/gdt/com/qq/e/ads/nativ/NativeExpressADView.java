// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public class NativeExpressADView extends android.widget.FrameLayout {
    public NativeExpressADView(android.content.Context p0) { super(p0); }
    public void destroy() {  }
    public int getECPM() { return 0; }
    public void render() {  }
    public void sendLossNotification(java.util.Map<String,Object> p0) {  }
    public void sendWinNotification(java.util.Map<String,Object> p0) {  }
    public void setTag(String p0) {  }
}
