package cj.mobile.wm.okhttp;

import cj.mobile.wm.okhttp.request.PostRequest;

/** The WM SDK's small HTTP client, over okhttp3. */
public class OkHttp {
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
