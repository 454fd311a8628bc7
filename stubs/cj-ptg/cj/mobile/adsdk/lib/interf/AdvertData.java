// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.interf;

import java.util.*;

public class AdvertData {
    public int getAction() { return 0; }
    public Object getAid() { return null; }
    public cj.mobile.adsdk.lib.interf.App getApp() { return null; }
    public String getButtonText() { return null; }
    public String getDesc() { return null; }
    public int getHeight() { return 0; }
    public java.util.List<cj.mobile.adsdk.lib.model.PtgImageInfo> getImageList() { return null; }
    public String getLogo() { return null; }
    public String getMaterialId() { return null; }
    public String getTitle() { return null; }
    public int getWidth() { return 0; }
}
