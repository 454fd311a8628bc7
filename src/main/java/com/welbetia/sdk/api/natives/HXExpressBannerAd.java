/*
 * Wraps a native ad's express view in a FrameLayout sized from the ad request, so it can be shown
 * as a banner. The constructor first stamps an image or video template id on the ad entity. It
 * then routes the native ad's interaction events through a listener that forwards to whatever
 * BannerEventListener is set later, and finally attaches the express view. Static helpers turn
 * requested sizes into pixels and resolve the magic panel switch from extras against a
 * process-wide default. destroy tears everything down on the main thread, after which isValid is
 * false and getECPM returns 0.
 */
package com.welbetia.sdk.api.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.l0.AdEntity;

import java.util.Map;

public class HXExpressBannerAd extends FrameLayout {

    private static final String TAG = HXExpressBannerAd.class.getSimpleName();

    /**
     * Sizes in dp, used only when the request gives no positive width or height.
     */
    public static final int DEFAULT_BANNER_WIDTH_DP = 320;
    public static final int DEFAULT_BANNER_HEIGHT_DP = 80;

    // Express template ids for image and video banners.
    private static final int BANNER_TEMPLATE_IMAGE = 10007;
    private static final int BANNER_TEMPLATE_VIDEO = 11007;

    // Extras key that overrides the global magic panel switch.
    public static final String EXTRA_MAGIC_PANEL_ENABLED = "hx_magic_panel_enabled";

    private HXNativeAd mNativeAd;
    private HXNativeAdResponse mAdResponse;
    private BannerEventListener mEventListener;
    /**
     * Set only after the express view is attached, so hasExpressView stays false when the ad or
     * its express view is missing.
     */
    private View mExpressContainer;
    // Global default for the magic panel switch.
    private static boolean sMagicPanelEnabled = false;

    /**
     * onAdShowError has an empty default, so implementers may leave it out.
     */
    public interface BannerEventListener {
        void onAdShow();
        void onAdClick();
        void onAdClose();
        default void onAdShowError(AdError adError) {
        }
    }

    public HXExpressBannerAd(Context context, HXNativeAd nativeAd, HXNativeAdResponse adResponse) {
        super(context);
        mNativeAd = nativeAd;
        mAdResponse = adResponse;
        // The template id is set before the express view is taken.
        applyBannerTemplate();
        // Binding happens once here, but the forwarding listener reads mEventListener at each
        // event, so setBannerEventListener may be called after construction.
        bindInteractionListener();
        initExpressView();
    }

    public void setBannerEventListener(BannerEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Does nothing but log when the native ad or its express view is missing, leaving the
     * container empty.
     */
    private void initExpressView() {
        if (mNativeAd == null) {
            Log.e(TAG, "initExpressView: nativeAd is null");
            return;
        }

        View expressView = mNativeAd.getExpressAdView();
        if (expressView == null) {
            Log.e(TAG, "initExpressView: express view is null");
            return;
        }

        mExpressContainer = expressView;
        int widthPx = resolveBannerWidthPx();
        int heightPx = resolveBannerHeightPx(getContext());
        // A width of 0 (no request, or reading it failed) fills the parent; the height already
        // falls back to 80 dp inside resolveBannerHeightPx, so with a positive density
        // WRAP_CONTENT is not reached.
        LayoutParams containerParams = new LayoutParams(
                widthPx > 0 ? widthPx : LayoutParams.MATCH_PARENT,
                heightPx > 0 ? heightPx : LayoutParams.WRAP_CONTENT
        );
        addView(expressView, containerParams);
        Log.d(TAG, "initExpressView: express template attached, height=" + heightPx);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 80 dp gives
     * 220.5, cast to 220, and 320 dp gives 880.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public boolean hasExpressView() {
        return mExpressContainer != null;
    }

    public HXNativeAd getNativeAd() {
        return mNativeAd;
    }

    /**
     * Views must be removed on the main thread, so calls from other threads are posted to the main
     * looper and finish after destroy has returned.
     */
    public void destroy() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> doDestroy());
        } else {
            doDestroy();
        }
    }

    private void doDestroy() {
        this.removeAllViews();
        mExpressContainer = null;
        // The listener is cleared before the native ad is destroyed, so any event the forwarding
        // listener gets from then on is dropped.
        mEventListener = null;
        if (mNativeAd != null) {
            // Exceptions from the native ad's destroy are swallowed so the remaining fields are
            // still cleared.
            try {
                mNativeAd.destroy();
            } catch (Throwable e) {
                // ignore
            }
            mNativeAd = null;
        }
        mAdResponse = null;
    }

    public boolean isValid() {
        return mAdResponse != null && mAdResponse.isReady();
    }

    /**
     * A positive request is returned unchanged as pixels; zero or negative gives the default in
     * pixels, e.g. 320 dp at density 2 is 640.
     */
    public static int resolveRequestWidthPx(Context context, int requestWidth) {
        return requestWidth > 0 ? requestWidth : dip2px(context, DEFAULT_BANNER_WIDTH_DP);
    }

    public static int resolveRequestHeightPx(Context context, int requestHeight) {
        return requestHeight > 0 ? requestHeight : dip2px(context, DEFAULT_BANNER_HEIGHT_DP);
    }

    /**
     * A Boolean is used directly; any other non-null value is parsed from its string form, so
     * "TRUE" gives true while 1 or "yes" gives false; a missing key or a null value uses the
     * global default.
     */
    public static boolean resolveMagicPanelEnabled(Map<String, Object> extras) {
        if (extras != null && extras.containsKey(EXTRA_MAGIC_PANEL_ENABLED)) {
            Object val = extras.get(EXTRA_MAGIC_PANEL_ENABLED);
            if (val instanceof Boolean) {
                return (Boolean) val;
            }
            if (val != null) {
                return Boolean.parseBoolean(String.valueOf(val));
            }
        }
        // Fall back to the global default.
        return sMagicPanelEnabled;
    }

    /**
     * Returns 0 when there is no ad or request or reading it throws; initExpressView turns that
     * into MATCH_PARENT.
     */
    private int resolveBannerWidthPx() {
        try {
            if (mNativeAd != null && mNativeAd.getRequest() != null) {
                return mNativeAd.getRequest().getWidth();
            }
        } catch (Throwable ignore) {
        }
        return 0;
    }

    /**
     * Returns the request height only when positive; otherwise, or if reading throws, 80 dp in
     * pixels.
     */
    private int resolveBannerHeightPx(Context context) {
        int fallback = dip2px(context, DEFAULT_BANNER_HEIGHT_DP);
        try {
            if (mNativeAd != null && mNativeAd.getRequest() != null) {
                int h = mNativeAd.getRequest().getHeight();
                if (h > 0) {
                    return h;
                }
            }
        } catch (Throwable ignore) {
        }
        return fallback;
    }

    /**
     * Global default for the magic panel switch. A value under {@link #EXTRA_MAGIC_PANEL_ENABLED}
     * in the extras overrides it.
     */
    public static void setMagicPanelEnabled(boolean enabled) {
        sMagicPanelEnabled = enabled;
    }

    public static boolean isMagicPanelEnabled() {
        return sMagicPanelEnabled;
    }

    public double getECPM() {
        if (mNativeAd != null) {
            return mNativeAd.getECPM();
        }
        return 0;
    }

    /**
     * Sets the video or image banner template id on the ad entity.
     */
    private void applyBannerTemplate() {
        try {
            if (mNativeAd == null) {
                return;
            }
            // A missing ad or entity leaves the template unset, and any exception is only logged,
            // so construction continues.
            AdEntity adm = mNativeAd.getAdm();
            if (adm == null) {
                return;
            }
            // Without an ad response the image template is chosen.
            boolean isVideo = mAdResponse != null && mAdResponse.isVideo();
            adm.setAdTemp(isVideo ? BANNER_TEMPLATE_VIDEO : BANNER_TEMPLATE_IMAGE);
            Log.d(TAG, "applyBannerTemplate: adTemp=" + adm.getAdTemp() + ", isVideo=" + isVideo);
        } catch (Throwable e) {
            Log.e(TAG, "applyBannerTemplate error: " + e.getMessage());
        }
    }

    /**
     * Forwards the native ad's show/click/close/error events to the {@link BannerEventListener}.
     */
    private void bindInteractionListener() {
        if (mNativeAd == null) {
            return;
        }
        // Each callback is a no-op while no BannerEventListener is set and stops forwarding once
        // destroy clears it.
        HXNativeAdInteractionListener internal = new HXNativeAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (mEventListener != null) {
                    mEventListener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (mEventListener != null) {
                    mEventListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (mEventListener != null) {
                    mEventListener.onAdClose();
                }
            }

            @Override
            public void onAdShowError(AdError adError) {
                // Show errors are logged even with no listener set; a null error logs as
                // "unknown".
                Log.e(TAG, "onAdShowError: " + (adError != null ? adError.getMsg() : "unknown"));
                if (mEventListener != null) {
                    mEventListener.onAdShowError(adError);
                }
            }
        };
        mNativeAd.setInteractionListener(internal);
    }
}
