package cj.mobile.ad.supply.interstitial;

public interface InterstitialListener {
    void onLoad();

    void onError(String code, String message);

    void onShow(int tp, String uid);

    void onClick(int tp, String uid);

    void onClose();
}
