package com.valnolix.ads.common.net;

import java.net.HttpURLConnection;

/** Opens the connection of one request. */
public interface HttpConnector {
    HttpURLConnection openConnection(boolean followRedirect);
}
