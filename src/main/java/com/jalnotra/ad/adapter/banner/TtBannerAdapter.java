/*
 * Adapts the ByteDance TT express banner. initAdapter stores the context and density and fixes the
 * size at 320 by 50, scaling the container by density. handleAd initializes the SDK if it is not
 * ready, then calls loadAd, which asks for one express banner. The first ad in the result is
 * rendered and given a dislike callback. onRenderSuccess adds the rendered view to the container,
 * centered. Clicks, shows and render failures map to the base callbacks.
 */
package com.jalnotra.ad.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

import java.util.List;

public class TtBannerAdapter extends AdAdapter implements TTAdNative.NativeExpressAdListener,TTNativeExpressAd.ExpressAdInteractionListener {
	private Context context;
	private RelativeLayout container;
	private float density;

	private int adWidth;
	private int adHeight;

	@Override
	public View getAdView() {
		return container;
	}

	@Override
	protected void initAdapter(Context context) {
		AdUtils.logInfo("initAdapter AdTTAdBannerAdapter");
		this.context = context;
		this.container = new RelativeLayout(context);
		// At a density of 3.0 the container is 960 by 150 pixels.
		density= (float) AdUtils.getDensity(context);

		adWidth=320;
		adHeight=50;

		container.setLayoutParams(new RelativeLayout.LayoutParams((int)(adWidth*density), (int)(adHeight*density)));// 广告尺寸
	}

	@Override
	public void handleAd(Context context, Bundle bundle) {
		try {
			if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")){
				super.onLoadFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
				return;
			}
			AdUtils.setDebugKey(bundle);
			String appId = bundle.getString("appId");
			final String posId = bundle.getString("posId");
			if (!TTAdSdk.isSdkReady()) {
				// Loading waits for initialization to succeed; on failure the code and text are
				// joined with no separator, so code 5 and text "X" give "...failed5X".
				getTTAdConfig(context,appId,new TTAdSdk.Callback() {
					@Override
					public void success() {
						loadAd(posId);
					}

					@Override
					public void fail(int code, String errText) {
						onLoadFailed("AdTTAdBannerAdapter init failed" + code + errText);
					}
				});
			} else {
				loadAd(posId);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			// Any throwable here, including one from setup, is reported with the same
			// class-missing message.
			super.onLoadFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
		}

	}

	private void loadAd(String posId) {
		TTAdManager ttAdManager = TTAdSdk.getAdManager();
		TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
		// Only one ad is requested, and only the first list entry is used.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(posId)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(adWidth, adHeight)
				.build();
		mTTAdNative.loadBannerExpressAd(adSlot, this);
	}

	@Override
	public void onError(int code, String msg) {
		super.onLoadFailed("TT error code="+code+";msg="+msg,true);
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
		try {
			// An empty or null list reports onLoadFailed and returns before onAdLoaded.
			if (list == null || list.size() == 0) {
				super.onLoadFailed("TT ad list is empty", true);
				return;
			}
			// Registering this object as the interaction listener before render means
			// onRenderSuccess and onRenderFail arrive here.
			final TTNativeExpressAd ttAd = list.get(0);
			ttAd.setExpressInteractionListener(TtBannerAdapter.this);
			ttAd.render();
			// Casts the stored context to an Activity; if that fails, the catch below only logs
			// it.
			ttAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
				@Override
				public void onShow() {

				}

				@Override
				public void onSelected(int position, String value, boolean enforce) {
					AdUtils.logInfo("onSelected");
					// Only an enforced dislike closes the ad and takes its view out of the
					// container.
					if (enforce) {
						try {
							TtBannerAdapter.super.onAdClosed();
							container.removeView(ttAd.getExpressAdView());
						} catch (Exception ignored) {
							ignored.printStackTrace();
						}
					}
				}

				@Override
				public void onCancel() {
					AdUtils.logInfo("onCancel");
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Reached after the try block even when an exception was caught in it; only the empty-list
		// case returns before it.
		super.onAdLoaded(true);
	}

	@Override
	public void onAdClicked(View view, int i) {
		// Clicks are reported with no views and the fixed coordinates 888, 888.
		super.onAdClick(null,null,888,888);
	}

	@Override
	public void onAdShow(View view, int i) {
		super.onAdExposed(true);
	}

	@Override
	public void onRenderFail(View view, String msg, int code) {
		super.onLoadFailed(msg,true);
	}

	@Override
	public void onRenderSuccess(View view, float width, float height) {
		try {
			// The size the SDK reports is ignored; the view gets the same density-scaled 320 by 50
			// as the container.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(adWidth*density), (int)(adHeight*density));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			container.addView(view, params);
			super.onAdRendered(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
