package cj.mobile.listener;

/**
 * Told when an app ad of the SDK's own is shown or clicked (set through CJMobileAd.setAppAdListener).
 */
public interface CJAppAdListener {
    void onShow(String posId, String url);

    void onClick(String posId, String url);
}
