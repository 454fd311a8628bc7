package com.teltalor.sdk.loadAd.model;

/**
 * An error code and its message, as the SDK reports them to the app and between its loaders.
 */
public class AdError {
    private String errorCode;
    private String errorMsg;

    public AdError() {
    }

    public AdError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }

    /** The error as one line of text, e.g. "30004:广告无填充". */
    public String getError() {
        return errorCode + ":" + errorMsg;
    }
}
