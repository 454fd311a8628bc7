/*
 * Builds an HTTP POST connection. It sets timeouts and output mode, copies the inherited headers
 * plus a User-Agent, writes the JSON or TEXT entry of formParams as the body, and can then resolve
 * one redirect.
 */
package com.valnolix.ads.common.net;

import com.valnolix.ads.common.utils.DeviceUtils2;
import com.valnolix.ads.common.utils.StringUtils;
import com.valnolix.ads.core.ValnoLixAdSdk;

import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

/**{@link HttpConnector}实现类.
 *  可定制超时等
 */
public final class PostRequest2 extends BaseHttpRequest {

	public final int timeoutMillis;

	public final String url;

	public PostRequest2(String url) {

		// Defaults to 10,000 ms, used for both connecting and reading.
		this(url, 1000 * 10);

	}

	public PostRequest2(String url, int timeoutMillis) {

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

			con.setDoOutput(true);
			con.setDoInput(true);
			con.setUseCaches(false);
			con.setConnectTimeout(timeoutMillis);
			con.setReadTimeout(timeoutMillis);
			con.setInstanceFollowRedirects(true);
			con.setRequestMethod("POST");
			
			try
            {
                String ua = DeviceUtils2.getUserAgent(ValnoLixAdSdk.getAppContext());
                addHeader("User-Agent", ua);
            } catch (Throwable e)
            {
            }
			
			// Headers are copied before any body is written, because opening the output stream
			// commits the request and later setRequestProperty calls would throw.
			for (String key : (Set<String>) requestHeaders.keySet()) {
				con.setRequestProperty(key, (String) requestHeaders.get(key));

			}

			if (!this.formParams.isEmpty()) {

				// Only ContentType.JSON and TEXT entries are written; other keys are ignored, and
				// an empty map sends no body.
				for (ContentType contentType : (Set<ContentType>) formParams.keySet()) {

					if (ContentType.JSON == contentType) {
						PostRequest2.writeBody(con,
								(String) this.formParams.get(contentType));
					} else if (ContentType.TEXT == contentType) {
						PostRequest2.writeBody(con,
								(String) this.formParams.get(contentType));
					}
				}
			}
            // The redirect check reads the response code, so it has to run after the body has been
            // sent.
            if (followRedirect) {

                con = BaseHttpRequest.resolveRedirect(con);

            }

		} catch (Exception e) {

			e.printStackTrace();

		}

		return con;
	}

	public static void writeBody(HttpURLConnection con, String body) {
		try {

			// A body that StringUtils.isEmpty rejects writes nothing. The PrintWriter encodes with
			// the platform default charset, and write errors are dropped silently.
			if (!StringUtils.isEmpty(body)) {
				PrintWriter out = new PrintWriter(con.getOutputStream());
				out.print(body);
				out.flush();
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {

		}

	}

}
