// Stand-in for the HuiX ads SDK's request settings: keeps the slot (space) id and size.
package com.hxad.sdk.config;

public class HXRequestConfig {
    public String spaceId;
    public int width;
    public int height;

    public static class Builder {
        private final HXRequestConfig config = new HXRequestConfig();
        public HXRequestConfig build() { return config; }
        public Builder setHeight(int height) { config.height = height; return this; }
        public Builder setSpaceId(String spaceId) { config.spaceId = spaceId; return this; }
        public Builder setTimeout(int timeout) { return this; }
        public Builder setWidth(int width) { config.width = width; return this; }
    }
}
