package com.obdavio;

import java.util.List;

/** One parsed answer of the ad server. */
public class AdResponse {
    public String requestId;
    public int errorCode;
    public String errorMessage;
    public long serverTime;
    public String debugUrl;
    public long timestamp;
    public String extJson;
    public String rawJson;
    public List<AdItem> ads;
}
