/*
 * Adapts the dydroid banner loader. initAdapter creates the container and initializes ADLoader
 * with a default config. handleAd hands that container to a BannerAdLoader, which places the
 * banner in it. onAdShow reports loaded, rendered and exposed together, and errors go to
 * onLoadFailed with the flag true.
 */
package com.jalnotra.ad.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.banner.BannerADListener;
import com.dydroid.ads.c.banner.BannerAdLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class KdBannerAdapter extends AdAdapter implements BannerADListener {

	private RelativeLayout container;
	private BannerAdLoader loader;

	@Override
	public View getAdView() {
		return container;
	}

	@Override
	protected void initAdapter(Context context) {
		AdUtils.logInfo("initAdapter AdKDBannerAdapter");
		// The container must exist before handleAd, because it is passed into the loader.
		this.container = new RelativeLayout(context);
		AdClientConfig config = new AdClientConfig.Builder().build();
		ADLoader.init(context, config);
	}

	@Override
	public void handleAd(Context context, Bundle bundle) {
		try {
			if (!AdUtils.checkClass("com.dydroid.ads.c.banner.BannerADListener")) {
				onLoadFailed("com.dydroid.ads.c.banner.BannerADListener not found");
				return;
			}
			bundle.getString("appId");
			String posId = bundle.getString("posId");
			// The context must be an Activity; any other context throws, and the catch reports
			// onLoadFailed with the exception's text.
			loader = new BannerAdLoader((Activity) context, posId, container, 0, this);
			loader.load();
		} catch (Exception e) {
			e.printStackTrace();
			onLoadFailed(String.valueOf(e));
		}
	}

	@Override
	public void onAdClicked() {
		try {
			onAdClick(null,null,888,888);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdShow() {
		try {
			onAdLoaded(true);
			onAdRendered(true);
			onAdExposed(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdExposure() {
	}

	@Override
	public void onAdDismissed() {
		// A dismissal is passed straight to the base close handling.
		super.onAdClosed();
	}

	@Override
	public void onADError(ADError adError) {
		try {
			AdUtils.logInfo(String.format("KD error, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()));
			// The error code and message are logged and then reported with the second flag set to
			// true.
			onLoadFailed(String.format("KD error, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()),true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
