package com.fl.saas.adx.api;

/** A native request: the slot key and the express size in dp (0 when not set). */
public class AdParams {
    private final String key;
    private final float expressWidth;
    private final float expressHeight;

    private AdParams(Builder b) {
        key = b.key;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    public String getKey() {
        return key;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public float getExpressHeight() {
        return expressHeight;
    }

    public static class Builder {
        private final String key;
        private float expressWidth;
        private float expressHeight;

        public Builder(String key) {
            this.key = key;
        }

        public Builder setExpressWidth(float dp) {
            expressWidth = dp;
            return this;
        }

        public Builder setExpressHeight(float dp) {
            expressHeight = dp;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
