/*
 * Wraps one FL mixed native ad as a TopOn custom native ad. The constructor records the load time
 * and calls setAdData. setAdData copies the material's text, image and video fields into the TopOn
 * ad, forwards FL impression, click, close and video start/end events to TopOn's notify methods,
 * and creates the NativeAdView container once. prepare later renders the FL ad into that container
 * and passes the Activity, plus the close, CTA and click views for ads that are not express.
 * getCustomAdContainer returns that same container. isValid expires the ad 30 minutes after
 * construction, and destroy releases the FL ad.
 */
package com.fl.saas.s2s.topon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeAdView;
import com.fl.saas.adx.api.mixNative.NativeEventListener;
import com.fl.saas.adx.api.mixNative.NativePrepareInfo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.List;

public class FLTopOnMixNativeAd extends CustomNativeAd {
    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnInterstitialAdapter.class);

    private Context mContext;
    private NativeAd mNativeAd;
    /**
     * Created on the first setAdData call and reused afterwards; prepare passes it to
     * renderAdContainer and getCustomAdContainer returns it.
     */
    private NativeAdView nativeAdView;

    /**
     * Construction time in milliseconds; isValid measures the 30-minute lifetime from here.
     */
    private long loadSuccessTime;


    public FLTopOnMixNativeAd(Context context, NativeAd nativeAd) {
        this.mContext = context;
        this.mNativeAd = nativeAd;
        loadSuccessTime = System.currentTimeMillis();
        // setAdData must run after mNativeAd is assigned, since every value it copies is read from
        // mNativeAd's material.
        setAdData();
    }

    /**
     * A second call copies the material again and calls setNativeEventListener again, but keeps
     * the existing nativeAdView.
     */
    public void setAdData() {
        // 设置标题
        setTitle(mNativeAd.getAdMaterial().getTitle());
        // 设置描述
        setDescriptionText(mNativeAd.getAdMaterial().getDescription());
        // 设置图标url
        setIconImageUrl(mNativeAd.getAdMaterial().getIconUrl());
        // 设置大图url
        setMainImageUrl(mNativeAd.getAdMaterial().getMainImageUrl());
        // 设置广告图片url
        setImageUrlList(mNativeAd.getAdMaterial().getImageUrlList());
        // 设置ctaText，也就是交互描述
        setCallToActionText(mNativeAd.getAdMaterial().getCallToAction());
        setVideoUrl(mNativeAd.getAdMaterial().getVideoUrl());
        setVideoDuration(mNativeAd.getAdMaterial().getVideoDuration());

        // Each FL event is passed to the matching TopOn notify method; progress updates are
        // ignored and a failure is only logged.
        mNativeAd.setNativeEventListener(new NativeEventListener() {
            @Override
            public void onAdImpressed(NativeAdView view) {
                LogcatUtil.d(TAG, "onAdImpressed");
                notifyAdImpression();
            }

            @Override
            public void onAdClicked(NativeAdView view) {
                LogcatUtil.d(TAG, "onAdClicked");
                notifyAdClicked();
            }

            @Override
            public void onAdClose(NativeAdView view) {
                LogcatUtil.d(TAG, "onAdClose");
                // An FL close is reported to TopOn as a dislike click.
                notifyAdDislikeClick();
            }

            @Override
            public void onAdVideoStart(NativeAdView view) {
                LogcatUtil.d(TAG, "onAdVideoStart");
                notifyAdVideoStart();
            }

            @Override
            public void onAdVideoEnd(NativeAdView view) {
                LogcatUtil.d(TAG, "onAdVideoEnd");
                notifyAdVideoEnd();
            }

            @Override
            public void onAdVideoProgress(NativeAdView view, long progress) {

            }

            @Override
            public void onAdFailed(NativeAdView view, FLError error) {
                LogcatUtil.d(TAG, "onAdFailed");
            }

        });

        // Keeps one container per ad even if setAdData runs again.
        if (nativeAdView == null) {
            nativeAdView = new NativeAdView(mContext);
        }
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        if (mNativeAd != null) {
            // Express ads are rendered without the developer's view and get only the Activity;
            // self-rendered ads are rendered with that view and also get TopOn's close, CTA and
            // other click views.
            if (isNativeExpress() ) {
                if (view != null && view.getContext() instanceof Activity) {
                    mNativeAd.renderAdContainer(nativeAdView, null);
                    NativePrepareInfo prepareInfo = new NativePrepareInfo();
                    prepareInfo.setActivity((Activity) view.getContext());
                    mNativeAd.prepare(prepareInfo);
                } else if (mContext instanceof Activity) {
                    mNativeAd.renderAdContainer(nativeAdView, null);
                    NativePrepareInfo prepareInfo = new NativePrepareInfo();
                    prepareInfo.setActivity((Activity) mContext);
                    mNativeAd.prepare(prepareInfo);
                }
            } else {
                if (view != null && view.getContext() instanceof Activity) {
                    mNativeAd.renderAdContainer(nativeAdView, view);
                    NativePrepareInfo prepareInfo = new NativePrepareInfo();
                    prepareInfo.setActivity((Activity) view.getContext());  // 需要传入Activity实例
                    prepareInfo.setCloseView(nativePrepareInfo.getCloseView());  // 关闭按钮
                    List<View> listClickView = nativePrepareInfo.getClickViewList();
                    prepareInfo.setCtaView(nativePrepareInfo.getCtaView());  // CTA按钮
                    // The click list is copied into an array because setClickView takes View[].
                    prepareInfo.setClickView(listClickView.toArray(new View[0]));  // 非CTA按钮
                    mNativeAd.prepare(prepareInfo);
                } else if (mContext instanceof Activity){
                    mNativeAd.renderAdContainer(nativeAdView, view);
                    NativePrepareInfo prepareInfo = new NativePrepareInfo();
                    prepareInfo.setActivity((Activity) mContext);  // 需要传入Activity实例
                    prepareInfo.setCloseView(nativePrepareInfo.getCloseView());  // 关闭按钮
                    List<View> listClickView = nativePrepareInfo.getClickViewList();
                    prepareInfo.setCtaView(nativePrepareInfo.getCtaView());  // CTA按钮
                    prepareInfo.setClickView(listClickView.toArray(new View[0]));  // 非CTA按钮
                    mNativeAd.prepare(prepareInfo);
                }
            }

        }

    }

    @Override
    public boolean isNativeExpress() {
        // Delegates to FL, so the branch prepare takes follows the ad the SDK returned.
        return mNativeAd.isNativeExpress();
    }

    @Override
    public View getAdMediaView(Object... object) {
        // After destroy, mNativeAd is null and these accessors fall back to the TopOn base
        // behaviour.
        if (mNativeAd != null) {
            return mNativeAd.getAdMaterial().getAdMediaView();
        }
        return super.getAdMediaView(object);
    }

    @Override
    public void registerDownloadConfirmListener() {
        super.registerDownloadConfirmListener();
    }

    @Override
    public void clear(View view) {
        super.clear(view);
    }

    @Override
    public Bitmap getAdLogo() {
        if (mNativeAd != null) {
            return mNativeAd.getAdMaterial().getAdLogo();
        }
        return super.getAdLogo();
    }

    @Override
    public boolean isValid() {
        // 30 * 60 * 1000 = 1,800,000 ms. An ad built at time T is invalid from T + 30 min + 1 ms,
        // whatever the base class says; before that, the base class decides.
        if ((System.currentTimeMillis() - loadSuccessTime) > 30 * 60 * 1000) {
            return false;
        }
        return super.isValid();
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        // Returns the same container that prepare passes to renderAdContainer.
        return nativeAdView;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releasing and nulling mNativeAd makes the null checks in prepare, getAdMediaView and
        // getAdLogo skip the FL ad afterwards.
        if (mNativeAd != null) {
            mNativeAd.release();
            mNativeAd = null;
        }
    }
}
