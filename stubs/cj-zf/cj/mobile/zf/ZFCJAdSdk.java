// Stand-in for the ad-serving side of the ZF SDK bundled as cj.mobile.zf: init and the OAID request keep nothing: the stand-in splash needs no setup.
package cj.mobile.zf;

import java.util.*;

public class ZFCJAdSdk {
    private static final ZFCJAdSdk INSTANCE = new ZFCJAdSdk();
    public static cj.mobile.zf.ZFCJAdSdk getInstance() { return INSTANCE; }
    public void getOAID() {  }
    public void initZFCJ(android.content.Context context, String appId) {  }
}
