package com.valnolix.ads.common.net;

/** The request that a failure is reported for. */
public interface HttpError {
    String getUrl();
}
