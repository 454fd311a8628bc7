package com.ja.adx.lorvero.internal;

/** The landing page's data: the url it opens and the title it shows first. */
public class WebDataHelper {
    private final String url;
    private final String title;

    public WebDataHelper(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void destroy() {
    }
}
