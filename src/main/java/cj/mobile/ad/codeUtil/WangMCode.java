package cj.mobile.ad.codeUtil;

/** Version of the WM SDK on the class path, as its jar states it ("" when unknown or absent). */
public class WangMCode {
    public String getVersion() {
        try {
            Package p = Class.forName("cj.mobile.wm.appsdkdex.WMAdSdk").getPackage();
            String v = p == null ? null : p.getImplementationVersion();
            return v == null ? "" : v;
        } catch (Throwable e) {
            return "";
        }
    }
}
