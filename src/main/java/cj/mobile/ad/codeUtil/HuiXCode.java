package cj.mobile.ad.codeUtil;

/** Version of the HuiX SDK on the class path, as its jar states it ("" when unknown or absent). */
public class HuiXCode {
    public String getVersionCode() {
        try {
            Package p = Class.forName("com.hxad.sdk.HXSDK").getPackage();
            String v = p == null ? null : p.getImplementationVersion();
            return v == null ? "" : v;
        } catch (Throwable e) {
            return "";
        }
    }
}
