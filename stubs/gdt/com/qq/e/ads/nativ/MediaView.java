// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public class MediaView extends android.widget.FrameLayout {
    public MediaView(android.app.Activity p0) { super(p0); }
    public MediaView(android.content.Context p0) { super(p0); }
}
