/*
 * Stand-in for the TopOn (AnyThink) SDK: builds AdErrors.
 */
package com.anythink.core.api;

public class ErrorCode {
    public static final String noADError = "4001";
    public static final String adShowError = "4006";

    public static AdError getErrorCode(String code, String platformCode, String platformMsg) {
        return new AdError(code, platformCode, platformMsg);
    }
}
