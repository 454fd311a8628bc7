/*
 * Shows the end card of a video ad in one of two modes. One is an HTML page in a MraidTouchView;
 * the other is native views: a background image, an icon, a title, a subtitle and a blue button.
 * setData fills the chosen mode and stores the report URLs, deeplink and click URL used later.
 * updatePosition turns the media's source size into the area the background occupies, and onLayout
 * arranges the native views around it: below it in portrait, to its right in landscape. Taps on
 * the page set touching, which onShouldOverride reads to decide whether a navigation opens a
 * deeplink or the browser.
 */
package com.jalnotra.ad.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.ad.view.video.mraid.MraidTouchView;
import com.jalnotra.ad.view.video.mraid.interfaces.MraidListener;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.utils.AdUtils;

import java.lang.ref.SoftReference;

public class VideoAdView extends RelativeLayout implements MraidListener {

    private TextView titleView, subTitleView, buttonTextView;
    private ImageView iconView, backgroundView;
    /**
     * Fixed ids let onLayout recognise each native child and anchor the BELOW rules.
     */
    private final int titleId = 30001, subTitleId = 30002, buttonTextId = 30003, iconId = 30004, backgroundId = 30005;
    private SoftReference<Bitmap> iconBitmapRef, backgroundBitmapRef;
    /**
     * Size of the media area from updatePosition. Both stay 0 until a valid size arrives, and
     * onLayout then falls back to two thirds of the height (portrait) or width (landscape).
     */
    private int mediaWidth, mediaHeight;
    /**
     * Set by updatePosition when the media area changes, so the next onLayout re-places children
     * even if the view's own bounds are unchanged.
     */
    private boolean layoutDirty = false;
    /**
     * Requested orientation of the host Activity, captured once in the constructor and not re-read
     * later.
     */
    private int orientation = 0;
    private String[] downloadStartReport, downloadedReport, installReport;
    private String clickUrl, deeplink;
    /**
     * Empty arrays give the deeplink report loops something to iterate before setData runs.
     * setData replaces them with the Bundle's arrays, which are null when a key is absent.
     */
    private String[] dlSucReport = new String[0], dlFailReport = new String[0];
    private MraidTouchView mraidView;
    private String adviewUrl;
    /**
     * Shared by the web view's motion listener and onShouldOverride. It is true from a touch down
     * until click handling or a navigation clears it, and marks the next navigation as
     * user-initiated.
     */
    private boolean touching;

    public VideoAdView(Context context, boolean isHtml) {
        super(context);
        // The context must be an Activity; any other Context throws ClassCastException out of the
        // constructor.
        this.orientation = ((Activity) context).getRequestedOrientation();
        if (isHtml) {
            mraidView = new MraidTouchView(context, null, this, true);
            addView(mraidView);
        } else {
            iconView = new ImageView(context);
            backgroundView = new ImageView(context);
            titleView = new TextView(context);
            subTitleView = new TextView(context);
            buttonTextView = new TextView(context);
            iconView.setId(iconId);
            titleView.setId(titleId);
            subTitleView.setId(subTitleId);
            buttonTextView.setId(buttonTextId);
            backgroundView.setId(backgroundId);
            titleView.setGravity(Gravity.CENTER);
            subTitleView.setGravity(Gravity.CENTER);
            buttonTextView.setGravity(Gravity.CENTER);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTextColor(Color.BLACK);
            subTitleView.setTextColor(Color.BLACK);
            buttonTextView.setTextColor(Color.WHITE);
            setBackgroundColor(Color.WHITE);
            titleView.setSingleLine(true);
            subTitleView.setMaxLines(3);
            buttonTextView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            subTitleView.setEllipsize(TextUtils.TruncateAt.END);
            buttonTextView.setEllipsize(TextUtils.TruncateAt.END);
            buttonTextView.setBackgroundDrawable(AdUtils.getColorDrawable(context, "#00BFFF"));
            backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The background is added first so it draws beneath the icon and text.
            addView(backgroundView);
            addView(iconView);
            addView(titleView);
            addView(subTitleView);
            addView(buttonTextView);
        }
    }

    /**
     * Sets pixel sizes per density band; a density of 3.0 gives 56 px titles and 48 px subtitles.
     * In HTML mode the text views are null, and the resulting exception is caught below.
     */
    public void setTextSize() {
        try {
            double density = AdUtils.getDensity(getContext());
            if (density <= 2) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);
            } else if (density > 2 && density < 3) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            } else if (density >= 3 && density < 4) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 56);
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
            } else if (density >= 4) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 70);
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the media into the view. In portrait it spans the full width and at most two thirds of
     * the height; in landscape, the full height and at most two thirds of the width. For a
     * 1080×1920 portrait view and 1280×720 media, wScale 0.84 is below hScale 1.78, so the area is
     * 1080×607. For a 1920×1080 landscape view and the same media, wScale 1.0 is below hScale 1.5,
     * so the area is 1280×1080.
     */
    public void updatePosition(int mWidth, int mHeight) {
        try {
            // A zero source dimension would give an infinite scale, so the call is logged and
            // ignored, keeping the previous area. Called before the view has a size, getWidth and
            // getHeight are 0 and the area comes out 0×0, which onLayout treats as unknown.
            if (mWidth == 0 || mHeight == 0) {
                AdUtils.logInfo("获取资源尺寸错误" + "sw=" + getWidth() + ";sh=" + getHeight() + ";w=" + mWidth + ";h=" + mHeight);
                return;
            }
            int mMediaHeight, mMediaWidth;
            if (resolveOrientationMode(orientation) == 1) {
                float wScale = (float) getWidth() / (float) mWidth;
                float hScale = (float) getHeight() / 3 * 2 / (float) mHeight;
                if (wScale < hScale) {
                    mMediaHeight = (int) (mHeight * wScale);
                    mMediaWidth = getWidth();
                } else {
                    mMediaHeight = (int) (getHeight() / 3.0F * 2.0F);
                    mMediaWidth = getWidth();
                }
            } else {
                float wScale = (float) getWidth() / 3 * 2 / (float) mWidth;
                float hScale = (float) getHeight() / (float) mHeight;
                if (wScale < hScale) {
                    mMediaHeight = getHeight();
                    mMediaWidth = (int) (getWidth() / 3.0F * 2.0F);
                } else {
                    mMediaHeight = getHeight();
                    mMediaWidth = (int) (mWidth * hScale);
                }
            }
            // requestLayout is issued only when the area actually changes, so repeated calls with
            // the same media size trigger no layout.
            if (mediaHeight == mMediaHeight && mediaWidth == mMediaWidth) {
                layoutDirty = false;
            } else {
                layoutDirty = true;
            }
            mediaHeight = mMediaHeight;
            mediaWidth = mMediaWidth;
            if (layoutDirty)
                requestLayout();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 1 = portrait, 2 = landscape (also the fallback)
    private int resolveOrientationMode(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return 2;

            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                return 1;

            // Unspecified, sensor, behind and any other values land here, so they get the
            // landscape layout.
            default:
                return 2;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int margin;
        int h = getHeight();
        int w = getWidth();
        if (!changed && !layoutDirty)
            return;
        layoutDirty = false;
        if (resolveOrientationMode(orientation) == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                switch (childView.getId()) {
                    case titleId:
                        RelativeLayout.LayoutParams titleLayoutParma = new RelativeLayout.LayoutParams(
                                w / 4 * 3, LayoutParams.WRAP_CONTENT);
                        titleLayoutParma.addRule(RelativeLayout.BELOW, iconId);
                        titleLayoutParma.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        // Margins scale with height: for h = 1920 the title gets 48 px above and
                        // 32 px below.
                        titleLayoutParma.topMargin = h / 40;
                        titleLayoutParma.bottomMargin = h / 60;
                        titleView.setLayoutParams(titleLayoutParma);
                        break;
                    case subTitleId:
                        RelativeLayout.LayoutParams subTitleLayoutParma = new RelativeLayout.LayoutParams(
                                w / 4 * 3, LayoutParams.WRAP_CONTENT);
                        subTitleLayoutParma.addRule(RelativeLayout.BELOW, titleId);
                        subTitleLayoutParma.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        subTitleView.setLayoutParams(subTitleLayoutParma);
                        break;
                    case buttonTextId:
                        RelativeLayout.LayoutParams buttonTextLayoutParma = new RelativeLayout.LayoutParams(
                                (int) (w * 0.6), (int) (w * 0.6 * 0.2));
                        buttonTextLayoutParma.bottomMargin = h / 36;
                        buttonTextLayoutParma.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        buttonTextLayoutParma.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        buttonTextView.setLayoutParams(buttonTextLayoutParma);
                        break;
                    case iconId:
                        RelativeLayout.LayoutParams iconLayoutParma = new RelativeLayout.LayoutParams(
                                w / 5, w / 5);
                        // Puts the icon's centre on the media area's bottom edge. With w = 1080
                        // and mediaHeight = 607, the icon is 216 px and its top margin is 607 −
                        // 108 = 499. A negative result is clamped to 0.
                        margin = mediaHeight == 0 ? h / 3 * 2 - w / 5 / 2
                                : mediaHeight
                                - w / 5 / 2;
                        iconLayoutParma.topMargin = margin < 0 ? 0 : margin;
                        iconLayoutParma.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        iconView.setLayoutParams(iconLayoutParma);
                        break;
                    case backgroundId:
                        RelativeLayout.LayoutParams backgroundLayoutParma = new RelativeLayout.LayoutParams(
                                mediaWidth == 0 ? w : mediaWidth,
                                mediaHeight == 0 ? h / 3 * 2 : mediaHeight);
                        backgroundView.setLayoutParams(backgroundLayoutParma);
                        break;
                }
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                switch (childView.getId()) {
                    case titleId:
                        RelativeLayout.LayoutParams titleLayoutParma = new RelativeLayout.LayoutParams(
                                mediaWidth == 0 ? w / 3 : (w - mediaWidth),
                                LayoutParams.WRAP_CONTENT);
                        titleLayoutParma.addRule(RelativeLayout.BELOW, iconId);
                        // Landscape uses no RIGHT_OF rule; every text child is pushed past the
                        // media by a left margin of mediaWidth.
                        titleLayoutParma.leftMargin = mediaWidth;
                        titleLayoutParma.topMargin = h / 20;
                        titleLayoutParma.bottomMargin = h / 20;
                        titleView.setLayoutParams(titleLayoutParma);
                        break;
                    case subTitleId:
                        RelativeLayout.LayoutParams subTitleLayoutParma = new RelativeLayout.LayoutParams(
                                mediaWidth == 0 ? w / 3 : (w - mediaWidth),
                                LayoutParams.WRAP_CONTENT);
                        subTitleLayoutParma.addRule(RelativeLayout.BELOW, titleId);
                        // Subtitle padding is reset on each landscape layout pass, scaled to the
                        // current height.
                        subTitleView.setPadding(h / 20, 0, h / 20, 0);
                        subTitleLayoutParma.leftMargin = mediaWidth;
                        subTitleView.setLayoutParams(subTitleLayoutParma);
                        break;
                    case buttonTextId:
                        RelativeLayout.LayoutParams buttonTextLayoutParma = new RelativeLayout.LayoutParams(
                                w / 4, (int) (w / 3 * 0.2));
                        buttonTextLayoutParma.bottomMargin = h / 10;
                        // Centres the w/4 button in the text column. For w = 1920 and mediaWidth =
                        // 1280 the column is 640 wide, so the margin is 1280 + 320 − 240 = 1360.
                        // Its height is (1920/3)·0.2 = 128.
                        buttonTextLayoutParma.leftMargin = mediaWidth + (w - mediaWidth) / 2 - w / 8;
                        buttonTextLayoutParma.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        buttonTextView.setLayoutParams(buttonTextLayoutParma);
                        break;
                    case iconId:
                        RelativeLayout.LayoutParams iconLayoutParma = new RelativeLayout.LayoutParams(
                                h / 5, h / 5);
                        // Centres the h/5 icon in the same column: for h = 1080 the icon is 216 px
                        // and its margin is 1280 + 320 − 108 = 1492.
                        iconLayoutParma.leftMargin = mediaWidth + (w - mediaWidth) / 2 - h / 10;
                        iconLayoutParma.topMargin = h / 6;
                        iconView.setLayoutParams(iconLayoutParma);
                        break;
                    case backgroundId:
                        RelativeLayout.LayoutParams backgroundLayoutParma = new RelativeLayout.LayoutParams(
                                mediaWidth == 0 ? w / 3 * 2 : mediaWidth,
                                mediaHeight == 0 ? h : mediaHeight);
                        backgroundView.setLayoutParams(backgroundLayoutParma);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Does nothing unless the view was built in HTML mode. It installs the touch handling for the
     * page, then loads the content.
     */
    public void setHtml(String endHtml, String header, boolean hasAdLink) {
        try {
            if (mraidView != null) {
                mraidView.setWebViewMotion(new MraidTouchView.MotionListener() {
                    private long touchDownTime;

                    @Override
                    public boolean isNeedConfirm() {
                        return false;
                    }

                    @Override
                    public void onWebViewTouchDown(final MotionEvent e) {
                        // The down time is kept so a replayed tap can be shifted by the time
                        // elapsed since this touch.
                        touchDownTime = System.currentTimeMillis();
                        touching = true;
                    }

                    @Override
                    public void onWebViewClickedConfirm(MotionEvent down, MotionEvent up) {
                        mraidView.resetTouchStatus();
                    }

                    @Override
                    public void onWebViewClickedNormal(MotionEvent down, MotionEvent up) {
                        // Without an ad link, the tap is replayed into the page so its own links
                        // or scripts respond, and touching stays true so the navigation that
                        // follows is handled as a tap. With an ad link, the click goes to this
                        // view's click listener and touching is cleared.
                        if (!hasAdLink)
                            dispatchSyntheticClick(down, up);
                        else
                            performClick();
                        mraidView.resetTouchStatus();
                        touching = !hasAdLink;
                    }

                    private void dispatchSyntheticClick(MotionEvent down, MotionEvent up) {
                        // time since touch down, added to the original event times
                        long detlaTime = System.currentTimeMillis() - touchDownTime;
                        // 增加模拟点击的状态
                        mraidView.setCustomClick();
                        //fake clicked
                        MotionEvent motionDown = MotionEvent.obtain(down.getDownTime() + detlaTime,
                                down.getDownTime() + detlaTime, MotionEvent.ACTION_DOWN, down.getX(),
                                down.getY(), 0);
                        // The replayed pair starts at the original down time shifted by the
                        // elapsed time, with the up 50 ms after the down. Both events are recycled
                        // after dispatch because obtain takes them from a shared pool.
                        MotionEvent motionUp = MotionEvent.obtain(down.getDownTime() + detlaTime,
                                down.getDownTime() + detlaTime + 50, MotionEvent.ACTION_UP, up.getX(),
                                up.getY(), 0);
                        mraidView.getMraidWebView().dispatchTouchEvent(motionDown);
                        mraidView.getMraidWebView().dispatchTouchEvent(motionUp);
                        motionDown.recycle();
                        motionUp.recycle();
                    }
                });
                // Anything beginning with http, https included, is loaded as a URL. Other text is
                // loaded as inline data with the header as MIME type, defaulting to text/html. A
                // null endHtml throws and is caught below.
                if (!endHtml.startsWith("http")) {
                    mraidView.getMraidWebView().loadData(endHtml,
                            TextUtils.isEmpty(header) ? "text/html" : header, "utf-8");
                } else {
                    mraidView.getMraidWebView().loadUrl(endHtml);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The Bundle's isHtml must match the constructor's mode, because each mode's views exist only
     * when built in it. Report arrays, deeplink, adview URL and click URL are stored in both modes
     * for onShouldOverride and buildIntent.
     */
    public void setData(Bundle adInfoBundle) {
        try {
            if (adInfoBundle.getBoolean("isHtml")) {
                setHtml(adInfoBundle.getString("endHtml"), adInfoBundle.getString("htmlHeader"), adInfoBundle.getBoolean("hasAdLink"));
            } else {
                setTextSize();
                String bgPath = adInfoBundle.getString("bgPath");
                String iconPath = adInfoBundle.getString("iconPath");
                String title = adInfoBundle.getString("title");
                String subTitle = adInfoBundle.getString("subTitle");
                String buttonText = adInfoBundle.getString("buttonText");
                Bitmap iconBitmap = BitmapFactory.decodeFile(iconPath);
                Bitmap bgBitmap = BitmapFactory.decodeFile(bgPath);
                iconBitmapRef = new SoftReference<Bitmap>(iconBitmap);
                backgroundBitmapRef = new SoftReference<Bitmap>(bgBitmap);
                backgroundView.setImageBitmap(backgroundBitmapRef.get());
                iconView.setImageBitmap(iconBitmapRef.get());
                titleView.setText(title);
                subTitleView.setText(subTitle);
                // An empty label removes the blue background, so no bare bar is shown.
                if (TextUtils.isEmpty(buttonText)) {
                    buttonTextView.setBackgroundColor(Color.TRANSPARENT);
                }
                buttonTextView.setText(buttonText);
            }
            downloadStartReport = adInfoBundle
                    .getStringArray("downloadstart_report");
            downloadedReport = adInfoBundle.getStringArray("downloaded_report");
            installReport = adInfoBundle.getStringArray("install_report");
            dlSucReport = adInfoBundle.getStringArray("dlSuc_report");
            dlFailReport = adInfoBundle.getStringArray("dlFail_report");
            deeplink = adInfoBundle.getString("deeplink");
            adviewUrl = adInfoBundle.getString("adview_url");
            clickUrl = adInfoBundle.getString("endClickUrl");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public TextView getTitle() {
        return titleView;
    }

    public TextView getSubTitle() {
        return subTitleView;
    }

    public TextView getButtonText() {
        return buttonTextView;
    }

    public ImageView getIcon() {
        return iconView;
    }

    public ImageView getBackgroundImage() {
        return backgroundView;
    }

    /**
     * 销毁图片资源文件
     */
    public void destroyView() {
        // Each soft reference is checked because the garbage collector may already have cleared
        // it. After clearing, a repeated call finds nothing to recycle.
        try {
            if (iconBitmapRef != null) {
                if (iconBitmapRef.get() != null) {
                    iconBitmapRef.get().recycle();
                }
                iconBitmapRef.clear();
            }
            if (backgroundBitmapRef != null) {
                if (backgroundBitmapRef.get() != null) {
                    backgroundBitmapRef.get().recycle();
                }
                backgroundBitmapRef.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * These lifecycle callbacks are empty, so load, expand, close and load-error events from the
     * page do not change this view.
     */
    @Override
    public void mraidViewLoaded(MraidTouchView mraidView) {

    }

    @Override
    public void mraidViewExpand(MraidTouchView mraidView) {

    }

    @Override
    public void mraidViewClose(MraidTouchView mraidView) {

    }

    @Override
    public void loadDataError(int errorType) {
    }

    @Override
    public boolean mraidViewResize(MraidTouchView mraidView, int width, int height,
                                   int offsetX, int offsetY) {
        // Every resize request is refused.
        return false;
    }

    @Override
    public WebResourceResponse onShouldIntercept(String s) {
        // Returns null for every request, supplying no replacement response.
        return null;
    }

    @Override
    public boolean onShouldOverride(final String data) {
        // Without a recent tap, only schemes other than http, java and ftp are taken over. The
        // user confirms before that URL is opened as a deeplink, and true is returned; other URLs
        // return false, unconsumed.
        if (!touching) {
            AdUtils.logInfo("onShouldOverride 非点击加载");
            if (!data.startsWith("http") && !data.startsWith("java") && !data.startsWith("ftp")) {
                try {
                    AdUtils.createConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AdUtils.openDeepLink(getContext(), data, adviewUrl, "");
                        }
                    }, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
        AdUtils.logInfo("onShouldOverride" + data);
        try {
            // A tapped navigation is always consumed. With confirmation needed, the action waits
            // for the dialog, and touching is cleared once the dialog is shown. A non-empty deeplink
            // wins over the page URL, and success or failure fires the matching report list.
            if (AdUtils.needConfirm(getContext(), -1)) {
                AdUtils.createConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Packs the tapped URL and the stored report data, for use when the
                        // browser path is taken.
                        Intent intent = buildIntent(data);
                        if (!TextUtils.isEmpty(deeplink)) {
                            try {
                                if (AdUtils.openDeepLink(getContext(), deeplink, adviewUrl, "")) {
                                    for (String url : dlSucReport)
                                        AdClickHelper.reportOtherUrls(url);
                                } else {
                                    for (String url : dlFailReport)
                                        AdClickHelper.reportOtherUrls(url);
                                }
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AdUtils.openWebBrowser(getContext(), data, intent);
                        }
                        touching = false;
                    }
                }, null);
                // Because touching is cleared as soon as the dialog appears, navigations while it
                // is open take the untapped path above.
                touching = false;
            } else {
                Intent intent = buildIntent(data);
                if (!TextUtils.isEmpty(deeplink)) {
                    try {
                        if (AdUtils.openDeepLink(getContext(), deeplink, adviewUrl, "")) {
                            for (String url : dlSucReport)
                                AdClickHelper.reportOtherUrls(url);
                        } else {
                            for (String url : dlFailReport)
                                AdClickHelper.reportOtherUrls(url);
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AdUtils.openWebBrowser(getContext(), data, intent);
                }
                touching = false;
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            // On an unexpected error the navigation is reported as not consumed.
            return false;
        }
    }

    /**
     * The adview_url extra carries the URL being navigated to, not the adviewUrl field. The report
     * arrays go out under the same keys setData read them from.
     */
    private Intent buildIntent(String data) {
        Intent intent = new Intent();
        intent.putExtra("adview_url", data);
        intent.putExtra("isVideo", true);
        intent.putExtra("clickUrl", clickUrl);
        intent.putExtra("downloadstart_report", downloadStartReport);
        intent.putExtra("downloaded_report", downloadedReport);
        intent.putExtra("install_report", installReport);
        intent.putExtra("deeplink", deeplink);
        return intent;
    }
}
