/*
 * Wraps the GDT unified banner SDK as an AdAdapter. handleAd checks that the SDK class exists,
 * reads appId and posId from the bundle, starts the SDK, sets the privacy flags and loads a banner
 * whose listener is this object. Each onADReceive raises receiveCount, which getSufId returns.
 * Only the first reception reports loaded and rendered with true; later ones pass false.
 */
package com.jalnotra.ad.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtBannerAdapter extends AdAdapter implements UnifiedBannerADListener{
	private UnifiedBannerView bannerView;
	/**
	 * Starts at -1 so that the first onADReceive makes it 0; after three receptions getSufId
	 * returns 2.
	 */
	private int receiveCount=-1;
	/**
	 * Stays true until the first onADReceive finishes, so only that reception reports loaded and
	 * rendered as a first load.
	 */
	private boolean firstLoad=true;
	private boolean lastNoAd=true;

	@Override
	public View getAdView() {
		return bannerView;
	}

	@Override
	protected void initAdapter(Context context) {
		AdUtils.logInfo("initAdapter AdGDTBanner2Adapter");
	}

	@Override
	public void handleAd(Context context, Bundle bundle) {
		try {
			if (!AdUtils.checkClass("com.qq.e.ads.banner2.UnifiedBannerView")) {
				onLoadFailed("com.qq.e.ads.banner2.UnifiedBannerView not found");
				return;
			}
			String appId = bundle.getString("appId");
			String posId = bundle.getString("posId");
			// An empty appId or posId ends here with a failure callback.
			if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
				onLoadFailed("appId or posId is empty");
				return;
			}

			final String APPID = appId, POSID = posId;
			// The SDK is set up before start; the start callbacks are empty, so loading goes on
			// without waiting for start to succeed.
			GDTAdSdk.initWithoutStart(context, APPID);
			GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
				@Override
				public void onStartSuccess() {
				}
				@Override
				public void onStartFailed(Exception e) {
				}
			});

			// The privacy map is set with device_id off before the banner view is created.
			Map<String, Boolean> readInfo = new HashMap<>();
			readInfo.put("device_id", false);
			GlobalSetting.setAgreeReadPrivacyInfo(readInfo);

			// The context must be an Activity; any other context throws here, and the catch below
			// reports onLoadFailed.
			bannerView = new UnifiedBannerView((Activity)context, POSID, this);
			bannerView.setRefresh(0);

			bannerView.loadAD();
		} catch (Throwable e) {
			onLoadFailed("com.qq.e.ads.banner2.UnifiedBannerView not found");
			e.printStackTrace();
		}
	}

	@Override
	public String getAgDataSrc() {
		// Adds "-2" to the parent's source tag, so a parent value "X" becomes "X-2".
		return super.getAgDataSrc() + "-2";
	}
	@Override
	public int getSufId() {
		return receiveCount;
	}

	@Override
	public void onNoAD(AdError adError) {
		try {
			AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
			// Passes lastNoAd as the second flag; the field is set back to true after each call.
			onLoadFailed(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()),lastNoAd);
			lastNoAd=true;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onADClicked() {
		try {
			// A click is reported with no views and the fixed coordinates 888, 888.
			onAdClick(null,null,888,888);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onADReceive() {
		try {
			receiveCount++;
			onAdLoaded(firstLoad);
			onAdRendered(firstLoad);
			// Exposure is reported on every reception, not only the first.
			onAdExposed(true);
			firstLoad=false;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onADExposure() {
	}

	@Override
	public void onADClosed() {
		super.onAdClosed();
	}

	@Override
	public void onADLeftApplication() {
	}
}
