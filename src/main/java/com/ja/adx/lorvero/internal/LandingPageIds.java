package com.ja.adx.lorvero.internal;

import com.ja.adx.lorvero.R;

/** The resource ids of the landing page screen. */
public final class LandingPageIds {
    public static int layout = R.layout.lorvero_activity_web;
    public static int bottomBar = R.id.lorvero_web_bottom_bar;
    public static int overlayContainer = R.id.lorvero_web_overlay;
    public static int errorView = R.id.lorvero_web_error;
    public static int webParent = R.id.lorvero_web_parent;
    public static int webContainer = R.id.lorvero_web_container;
    public static int title = R.id.lorvero_web_title;
    public static int back = R.id.lorvero_web_back;
    public static int more = R.id.lorvero_web_more;
    public static int progressBar = R.id.lorvero_web_progress;
    public static int hint = R.id.lorvero_web_hint;

    private LandingPageIds() {
    }
}
