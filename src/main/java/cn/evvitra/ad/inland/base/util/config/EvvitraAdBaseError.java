package cn.evvitra.ad.inland.base.util.config;

/** The mediation's own errors. */
public enum EvvitraAdBaseError {
    OTHER_AD_SHOW_ERROR(-2001, "广告展示失败"),
    OTHER_AD_RENDER_ERROR(-2002, "广告渲染失败"),
    OTHER_AD_IS_DESTROY(-2003, "广告已销毁或未加载"),
    OTHER_AD_SHOW_VIEW_ERROR(-2004, "展示容器为空"),
    OTHER_AD_SHOW_EXCEPTION_ERROR(-2005, "广告展示异常"),
    OTHER_AD_SHOW_ACTIVITY_ERROR(-2006, "展示Activity为空"),
    NO_AD(-2007, "暂无广告填充"),
    NOT_INIT(-2008, "SDK未初始化");

    private final int errorCode;
    private final String errorMessage;

    EvvitraAdBaseError(int code, String message) {
        this.errorCode = code;
        this.errorMessage = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
