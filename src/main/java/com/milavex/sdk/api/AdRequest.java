package com.milavex.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** What a load asks for: code id, app id, size and extra options. */
public final class AdRequest {
    private final String codeId;
    private final String appId;
    private final int width;
    private final int height;
    private final Map<String, Object> extOption;

    private AdRequest(Builder b) {
        codeId = b.codeId;
        appId = b.appId;
        width = b.width;
        height = b.height;
        extOption = b.extOption == null ? new HashMap<>() : b.extOption;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getAppId() {
        return appId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Map<String, Object> getExtOption() {
        return extOption;
    }

    public static final class Builder {
        private String codeId;
        private String appId;
        private int width;
        private int height;
        private Map<String, Object> extOption;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setExtOption(Map<String, Object> extOption) {
            this.extOption = extOption;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
