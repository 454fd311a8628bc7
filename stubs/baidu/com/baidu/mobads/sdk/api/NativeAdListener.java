// Stand-in for Baidu's (com.baidu.mobads) callbacks of an ad that opens another app.
package com.baidu.mobads.sdk.api;

public interface NativeAdListener {
    void openAppPage(int openType);

    void openThirdApp(String downloadUrl);

    void openThirdAppSuccess(String packageName);

    void openThirdAppFailed(String packageName);

    void onAdToastShow(String toast, String fallbackUrl);

    void onDialogShow(String message, String fallbackUrl);
}
