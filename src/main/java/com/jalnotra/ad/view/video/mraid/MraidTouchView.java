package com.jalnotra.ad.view.video.mraid;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.jalnotra.ad.view.video.mraid.interfaces.MraidListener;
import com.jalnotra.utils.WebViewUtil;

/**
 * A WebView holding an MRAID page. Its mraid:// calls (close, expand, resize) and navigations go
 * to the MraidListener; a tap goes to the MotionListener, which may confirm it first. A tap that
 * the listener replays after setCustomClick reaches the page itself.
 */
public class MraidTouchView extends FrameLayout {

    public interface MotionListener {
        boolean isNeedConfirm();

        void onWebViewTouchDown(MotionEvent e);

        void onWebViewClickedConfirm(MotionEvent down, MotionEvent up);

        void onWebViewClickedNormal(MotionEvent down, MotionEvent up);
    }

    private final WebView webView;
    private final MraidListener listener;
    private MotionListener motionListener;
    private MotionEvent downEvent;
    private boolean customClick;
    private boolean touching;

    public MraidTouchView(Context context, String html, MraidListener listener, boolean touchable) {
        super(context);
        this.listener = listener;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewUtil.removeJsInterfaceCAICT(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handle(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return MraidTouchView.this.listener == null ? null
                        : MraidTouchView.this.listener.onShouldIntercept(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (MraidTouchView.this.listener != null)
                    MraidTouchView.this.listener.mraidViewLoaded(MraidTouchView.this);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (MraidTouchView.this.listener != null)
                    MraidTouchView.this.listener.loadDataError(errorCode);
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (html != null)
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** mraid://close, mraid://expand, mraid://resize?width=&height=&offsetX=&offsetY=; other urls go to onShouldOverride. */
    boolean handle(String url) {
        if (listener == null)
            return false;
        if (url.startsWith("mraid://")) {
            Uri uri = Uri.parse(url);
            switch (uri.getHost() == null ? "" : uri.getHost()) {
                case "close":
                    listener.mraidViewClose(this);
                    return true;
                case "expand":
                    listener.mraidViewExpand(this);
                    return true;
                case "resize":
                    return listener.mraidViewResize(this, intParam(uri, "width"), intParam(uri, "height"),
                            intParam(uri, "offsetX"), intParam(uri, "offsetY"));
                default:
                    return true;
            }
        }
        return listener.onShouldOverride(url);
    }

    private static int intParam(Uri uri, String name) {
        try {
            return Integer.parseInt(uri.getQueryParameter(name));
        } catch (Exception e) {
            return 0;
        }
    }

    public WebView getMraidWebView() {
        return webView;
    }

    public void setWebViewMotion(MotionListener motionListener) {
        this.motionListener = motionListener;
    }

    public void setCustomClick() {
        customClick = true;
    }

    public void resetTouchStatus() {
        touching = false;
        downEvent = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (customClick || motionListener == null)
            return false;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (motionListener == null)
            return super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
            downEvent = MotionEvent.obtain(ev);
            motionListener.onWebViewTouchDown(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_UP && touching && downEvent != null) {
            MotionEvent up = MotionEvent.obtain(ev);
            if (motionListener.isNeedConfirm())
                motionListener.onWebViewClickedConfirm(downEvent, up);
            else
                motionListener.onWebViewClickedNormal(downEvent, up);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (customClick && ev.getAction() == MotionEvent.ACTION_UP)
            customClick = false;
        return handled;
    }
}
