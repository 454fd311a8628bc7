package cj.mobile.listener;

public interface CJFullListener {
    void onLoad();

    void onError(String code, String message);

    void onShow();

    void onClick();

    void onClose();

    void onVideoStart();

    void onVideoEnd();
}
