// Stand-in for the JY ads SDK's request: keeps the code id.
package cn.jy.ad.sdk.model;

public class AdCode {
    public String codeId;

    public static class Builder {
        private final AdCode code = new AdCode();
        public AdCode build() { return code; }
        public Builder setCodeId(String codeId) { code.codeId = codeId; return this; }
        public Builder setExpressViewAcceptedSize(int width, int height) { return this; }
        public Builder setImgAcceptedSize(int width, int height) { return this; }
        public Builder setMute(boolean mute) { return this; }
    }
}
