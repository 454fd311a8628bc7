/*
 * Builds an HTTP GET connection from a URL and timeout. It attaches the inherited headers plus a
 * User-Agent and can resolve one redirect before returning the connection.
 */
package com.valnolix.ads.common.net;

import com.valnolix.ads.common.utils.DeviceUtils2;
import com.valnolix.ads.core.ValnoLixAdSdk;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

/**{@link HttpConnector}实现类.
 * 可定制超时等
 */
public final class GetRequest extends BaseHttpRequest {

	public final int timeoutMillis;

	public final String url;

	public GetRequest(String url) {

		// Defaults to 1000 * 10 = 10,000 ms, applied separately to connecting and to reading.
		this(url, 1000 * 10);

	}
	
	public GetRequest(final String url, final int timeoutMillis) {

		this.url = url;
		this.timeoutMillis = timeoutMillis;

	}

	@Override
	public HttpURLConnection openConnection(boolean followRedirect) {

		HttpURLConnection con = null;

		try {

			URL requestUrl = new URL(url);

			if (url.startsWith("https")) {

				con = (HttpsURLConnection) requestUrl.openConnection();

			} else {

				con = (HttpURLConnection) requestUrl.openConnection();

			}

            con.setConnectTimeout(timeoutMillis);
            con.setReadTimeout(timeoutMillis);
            con.setRequestMethod("GET");
            
            // The User-Agent goes through addHeader before the copy loop below, so it is sent as
            // well; if it cannot be obtained, the request goes out without it.
            try
            {
                String ua = DeviceUtils2.getUserAgent(ValnoLixAdSdk.getAppContext());
                addHeader("User-Agent", ua);
            } catch (Throwable e)
            {
            }
            
            for (String key : (Set<String>) requestHeaders.keySet()) {
                con.setRequestProperty(key, (String) requestHeaders.get(key));

            }
            
            // Built-in following handles same-protocol redirects, so resolveRedirect mainly meets
            // 3xx replies that the built-in handling leaves, such as a switch between http and
            // https.
            con.setInstanceFollowRedirects(true);
			if (followRedirect) {

                con = resolveRedirect(con);

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		// This is null if the URL cannot be parsed.
		return con;

	}
}
