package com.jalnotra.net;

import com.jalnotra.utils.AdUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fires one tracking request (GET, or POST with the content) and drops the answer.
 */
public class BaseHttpTask implements Runnable {
    private final String content;
    private final String url;
    private final String method;

    public BaseHttpTask(String content, String url, String method) {
        this.content = content;
        this.url = url;
        this.method = method;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(method);
            if ("POST".equals(method) && content != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(content.getBytes("UTF-8"));
                }
            }
            AdUtils.logInfo("report " + url + " -> " + conn.getResponseCode());
        } catch (Throwable e) {
            AdUtils.logInfo("report failed " + url + ": " + e);
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}
