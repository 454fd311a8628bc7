package com.obdavio.adsdk.lib.constants;

/** Error codes and their messages. */
public final class PtgErrorCode {
    public static final int NOT_INIT = 10000;
    public static final int NO_AD = 10001;
    public static final int AD_DATA = 10002;
    public static final int AD_SLOT = 10010;
    public static final int AD_STYLE = 10027;
    public static final int NOT_READY = 10030;

    private PtgErrorCode() {
    }

    public static String AD_SLOT_ERROR() {
        return "广告位参数错误";
    }

    public static String AD_DATA_ERROR() {
        return "广告数据为空";
    }

    public static String AD_STYLE_ERROR() {
        return "广告样式与广告位不匹配";
    }

    public static String NOT_INIT_ERROR() {
        return "SDK未初始化";
    }

    public static String NOT_READY_ERROR() {
        return "广告未就绪或已过期";
    }
}
