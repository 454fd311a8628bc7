package cj.mobile.listener;

public interface CJBannerListener {
    void onLoad();

    void onError(String code, String message);

    void onShow();

    void onClick();

    void onClose();
}
