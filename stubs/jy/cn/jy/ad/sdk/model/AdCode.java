// Stand-in for the JY ads SDK's request: keeps the code id.
package cn.jy.ad.sdk.model;

public class AdCode {
    public String codeId;

    public static class Builder {
        private final AdCode code = new AdCode();
        public AdCode build() { return code; }
        public Builder setCodeId(String p0) { code.codeId = p0; return this; }
        public Builder setExpressViewAcceptedSize(int p0, int p1) { return this; }
        public Builder setImgAcceptedSize(int p0, int p1) { return this; }
        public Builder setMute(boolean p0) { return this; }
    }
}
