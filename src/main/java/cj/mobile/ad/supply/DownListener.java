package cj.mobile.ad.supply;

/** Progress of an APK download (SupplyUtil.downloadFile). */
public interface DownListener {
    void onSuccess();

    void onProgress(int progress);

    void onError();
}
