/*
 * Maps the numeric environment code stored in the SDK core to a mode and a display label.
 */
package com.bririvan.sdk.mode;

/**
 * 聚合SDK模式
 */
public enum SdkMode {

    /**
     * 代表SDK正式环境
     */
    RELEASE(0, "正式"),

    /**
     * 代表SDK测试环境
     */
    DEBUG(1, "测试"),

    /**
     * 代表SDK预发布环境
     */
    PRE_RELEASE(2, "预发布");

    public final int code;
    public final String label;

    private SdkMode(int code, String name) {
        this.code = code;
        this.label = name;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Unknown codes fall back to RELEASE: fromCode(2) gives PRE_RELEASE, while fromCode(5) or
     * fromCode(-1) give RELEASE.
     */
    public static SdkMode fromCode(int code) {
        switch (code) {
            case 1:
                return DEBUG;
            case 2:
                return PRE_RELEASE;
            default:
                return RELEASE;
        }
    }
}
