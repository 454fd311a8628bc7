/*
 * Stand-in for the TopOn (AnyThink) SDK: an error with the host's code and the network's own code and message.
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String platformCode;
    private final String platformMsg;

    AdError(String code, String platformCode, String platformMsg) {
        this.code = code;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public String getCode() { return code; }

    public String getPlatformCode() { return platformCode; }

    public String getPlatformMSG() { return platformMsg; }

    public String getDesc() { return platformMsg; }

    public String getFullErrorInfo() { return "code:" + code + ",platformCode:" + platformCode + ",platformMSG:" + platformMsg; }
}
