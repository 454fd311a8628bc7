package cj.mobile.listener;

public interface CJInterstitialListener {
    void onLoad();

    void onError(String code, String message);

    void onShow();

    void onClick();

    void onClose();
}
