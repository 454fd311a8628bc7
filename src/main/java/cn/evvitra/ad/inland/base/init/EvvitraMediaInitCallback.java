package cn.evvitra.ad.inland.base.init;

public interface EvvitraMediaInitCallback {
    void onSuccess();

    void onFail(String message);
}
