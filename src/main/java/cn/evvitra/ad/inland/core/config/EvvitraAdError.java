package cn.evvitra.ad.inland.core.config;

/** An error as the app hears it: code and description. */
public class EvvitraAdError {
    private final int code;
    private final String desc;

    public EvvitraAdError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "EvvitraAdError{code=" + code + ", desc=" + desc + "}";
    }
}
