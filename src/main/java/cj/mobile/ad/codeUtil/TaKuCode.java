package cj.mobile.ad.codeUtil;

/** Version of the TopOn SDK on the class path, as its jar states it ("" when unknown or absent). */
public class TaKuCode {
    public String getVersionCode() {
        try {
            Package p = Class.forName("com.anythink.core.api.ATSDK").getPackage();
            String v = p == null ? null : p.getImplementationVersion();
            return v == null ? "" : v;
        } catch (Throwable e) {
            return "";
        }
    }
}
