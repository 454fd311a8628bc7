package com.valnolix.ads.common.net;

import java.nio.charset.StandardCharsets;

/** A response: its status and body. */
public class HttpResponse {
    public int statusCode;
    public byte[] body;

    public String bodyText() {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }
}
