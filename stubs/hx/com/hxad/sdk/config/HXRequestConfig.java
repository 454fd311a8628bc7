// Stand-in for the HuiX ads SDK's request settings: keeps the slot (space) id and size.
package com.hxad.sdk.config;

public class HXRequestConfig {
    public String spaceId;
    public int width;
    public int height;

    public static class Builder {
        private final HXRequestConfig config = new HXRequestConfig();
        public HXRequestConfig build() { return config; }
        public Builder setHeight(int p0) { config.height = p0; return this; }
        public Builder setSpaceId(String p0) { config.spaceId = p0; return this; }
        public Builder setTimeout(int p0) { return this; }
        public Builder setWidth(int p0) { config.width = p0; return this; }
    }
}
