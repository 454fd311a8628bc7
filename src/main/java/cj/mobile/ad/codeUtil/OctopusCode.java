package cj.mobile.ad.codeUtil;

/** Version of the Octopus SDK on the class path, as its jar states it ("" when unknown or absent). */
public class OctopusCode {
    public String getVersionCode() {
        try {
            Package p = Class.forName("cj.mobile.zy.ad.LYAd").getPackage();
            String v = p == null ? null : p.getImplementationVersion();
            return v == null ? "" : v;
        } catch (Throwable e) {
            return "";
        }
    }
}
