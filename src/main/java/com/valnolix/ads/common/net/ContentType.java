package com.valnolix.ads.common.net;

/** The kinds of body a POST sends. */
public enum ContentType {
    JSON, TEXT
}
