/*
 * Shows the app's own BannerView. handleAd builds the view from the bundle and from the AppCache
 * stored under "interface". It then turns grayscale on only when that cache's ads bean has a gray
 * display value of 1.
 */
package com.jalnotra.ad.adapter.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.view.Banner.BannerView;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.interfaces.AppCache;
import com.jalnotra.utils.AdUtils;

public class JalnotraBannerViewAdapter extends AdAdapter {
	BannerView bannerView;
	AdsBean2 adInfo;
	@Override
	public void handleAd(Context context, Bundle bundle) {
		bannerView=new BannerView(context,bundle,(AppCache) bundle.getSerializable("interface"));
		adInfo=((AppCache) bundle.getSerializable("interface")).getAdsBean();
		// A value of 1 enables gray; any other value, such as 0, leaves it off.
		bannerView.needGray(adInfo.getGrayDisplay()==1);
	}

	@Override
	public View getAdView() {
		return bannerView;
	}

	@Override
	protected void initAdapter(Context context) {
		AdUtils.logInfo("initAdapter AdBIDBannerAdapter");
	}
}
