/*
 * Adapts the JD JADBanner SDK. initAdapter makes a 640 by 100 container. handleAd configures the
 * SDK, builds a slot of the same size converted with px2dip, and loads with an anonymous listener.
 * That listener adds the rendered view to the container and maps render, exposure, click and close
 * to the base callbacks. onRenderSuccess uses the container, so initAdapter must have run first.
 */
package com.jalnotra.ad.adapter.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jd.ad.sdk.banner.JADBanner;
import com.jd.ad.sdk.banner.JADBannerListener;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class JdBannerAdapter extends AdAdapter {
	private RelativeLayout container;
	private String posId;
	private JADBanner jadBanner;

	@Override
	public View getAdView() {
		return container;
	}

	@Override
	protected void initAdapter(Context context) {
		try {
			container = new RelativeLayout(context);
			// The width and height are pixels, the same 640 by 100 that the slot below converts to
			// dip.
			container.setLayoutParams(new RelativeLayout.LayoutParams(640, 100));// 广告尺寸
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	@Override
	public void handleAd(Context context, Bundle bundle) {
		try {
			if (!AdUtils.checkClass("com.jd.ad.sdk.banner.JADBanner")){
				onLoadFailed("com.jd.ad.sdk.banner.JADBanner not found");
				return;
			}
			String appId = bundle.getString("appId");
			String posId = bundle.getString("posId");
			this.posId = posId;
			//加载广告
			getJDAdConfig(context,appId);

			// The close button is kept visible, and the slot size matches the container.
			JADSlot slot = new JADSlot.Builder()
					.setSlotID(posId)
					.setSize(AdUtils.px2dip(640, context), AdUtils.px2dip(100, context))
					.setCloseButtonHidden(false).build();
			jadBanner = new JADBanner(context,slot);

			JADBannerListener bannerListener = new JADBannerListener() {
				@Override
				public void onLoadSuccess() {
				}//load原生广告接口

				@Override
				public void onLoadFailure(int code, String message) {
					onLoadFailed(String.format("onAdLoadFailed, eCode=%d, errorMsg=%s", code, message));
				}

				@Override
				public void onRenderSuccess(View view) {
					// The SDK's view goes into the container that getAdView returns.
					container.addView(view);
					onAdLoaded(true);
					onAdRendered(true);
				}//render原生广告接口

				@Override
				public void onRenderFailure(int code, String message) {
					// A render failure is logged and reported through onLoadFailed.
					AdUtils.logInfo(String.format("onRenderFailure, Code=%d, errorMsg=%s", code, message));
					onLoadFailed(String.format("onRenderFailure, Code=%d, errorMsg=%s", code, message));
				}

				@Override
				public void onExposure() {
					onAdExposed(true);
				}//曝光

				@Override
				public void onClick() {
					try {
						onAdClick(null,null,888,888);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}//点击

				@Override
				public void onClose() {
					onAdClosed();
				}//关闭
			};
			jadBanner.loadAd(bannerListener);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception during setup is reported with its text.
			onLoadFailed("handleAd exception: " + e);
		}
	}
}
