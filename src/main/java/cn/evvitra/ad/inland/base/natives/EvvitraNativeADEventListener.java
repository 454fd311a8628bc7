package cn.evvitra.ad.inland.base.natives;

/** A native ad's events as the app hears them. */
public interface EvvitraNativeADEventListener {
    void onExposure();

    void onClick();

    void onClose();
}
