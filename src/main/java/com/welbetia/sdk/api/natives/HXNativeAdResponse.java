/*
 * Wraps one loaded native ad. Display content such as title, images, reward and badge state comes
 * from its AdEntity, while rendering, video control, bid results and shake views are delegated to
 * its UnifiedNativeAd. Callers either bind their own layout through bindUnifiedView or let
 * bindView move the express view into a container. watchContainerExposure adds separate exposure
 * tracking on a container and reports visibility through the listener stored by
 * setInteractionListener. destroy removes that tracking before destroying the unified view.
 */
package com.welbetia.sdk.api.natives;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.welbetia.sdk.R;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.core.ad.AdErrorInfo;
import com.welbetia.sdk.f0.ExposureHelper;
import com.welbetia.sdk.f0.ExposureListener;
import com.welbetia.sdk.g1.BaseAdAdapter;
import com.welbetia.sdk.l0.AdEntity;
import com.welbetia.sdk.r0.UnifiedNativeAd;

import java.util.List;

public class HXNativeAdResponse {

	private final static String TAG = HXNativeAdResponse.class.getSimpleName();

	/**
	 * These four fields are set together by watchContainerExposure and cleared together by
	 * cleanupExposureTracking, so they describe one tracked container at a time.
	 */
	private ExposureHelper exposureHelper;
	private View.OnLayoutChangeListener exposureLayoutListener;
	private View.OnAttachStateChangeListener exposureAttachListener;
	private ViewGroup exposureContainer;

	private Context context;
	private AdEntity adEntity;
	private UnifiedNativeAd nativeAd;
	/**
	 * Only setInteractionListener stores this; bindView and bindUnifiedView hand their listener to
	 * the native ad without storing it, so exposure callbacks reach this listener alone.
	 */
	private HXNativeAdInteractionListener interactionListener;

	public HXNativeAdResponse(Context context, AdEntity adEntity, UnifiedNativeAd nativeUnifiedAd) {
		this.context = context;
		this.adEntity = adEntity;
		this.nativeAd = nativeUnifiedAd;
	}

	/**
	 * Each shake-view method returns without adding anything when the request is marked as a
	 * reward ad.
	 */
	public void addShakeView(ViewGroup viewGroup, int animResourceId, float rotateAngle) {
		if (isActRewardAd()) {
			return;
        }
		nativeAd.addShakeView(viewGroup, animResourceId, rotateAngle);
    }

	public void addShakeView(ViewGroup viewGroup, int animResourceId, float rotateAngle, View view) {
		if (isActRewardAd()) {
			return;
		}
		nativeAd.addShakeView(viewGroup, animResourceId, rotateAngle, view);
	}

	public void addShakeViewToAnchor(ViewGroup viewGroup, View shakeView, int animResourceId, float rotateAngle) {
		if (isActRewardAd()) {
			return;
        }
		nativeAd.addShakeViewToAnchor(viewGroup, shakeView, animResourceId, rotateAngle);
    }

	public void addShakeViewToAnchor(ViewGroup viewGroup, View shakeView, int animResourceId, float rotateAngle, View view) {
		if (isActRewardAd()) {
			return;
		}
		nativeAd.addShakeViewToAnchor(viewGroup, shakeView, animResourceId, rotateAngle, view);
	}

	/**
	 * The shorter bindUnifiedView overloads pass null for the creative view or download views and
	 * all end in the five-argument form.
	 */
	public void bindUnifiedView(ViewGroup unifiedView, List<View> clickableViews, HXNativeAdInteractionListener listener) {
		bindUnifiedView(unifiedView, clickableViews, null, listener);
	}

	public void bindUnifiedView(ViewGroup unifiedView, View creativeView, List<View> clickableViews, HXNativeAdInteractionListener listener) {
		bindUnifiedView(unifiedView, creativeView, clickableViews, null, listener);
	}

	public void bindUnifiedView(ViewGroup unifiedView, List<View> clickableViews, List<View> downloadViews, HXNativeAdInteractionListener listener) {
		bindUnifiedView(unifiedView, null, clickableViews, downloadViews, listener);
	}

	public void bindUnifiedView(ViewGroup viewGroup, View creativeView, List<View> clickableViews, List<View> downloadViews, HXNativeAdInteractionListener listener) {
		nativeAd.bindUnifiedView(viewGroup, creativeView, clickableViews, downloadViews, listener);
	}

	public void bindView(ViewGroup adView, HXNativeAdInteractionListener listener) {
		// Bind the interaction listener before attaching the view.
		nativeAd.setInteractionListener(listener);

		// A null container and a missing express view both report ERROR_OTHER through
		// onAdShowError; exceptions thrown by the listener are logged so they do not escape
		// bindView.
		if (adView == null) {
			if (listener != null) {
				try {
					listener.onAdShowError(AdError.newInstance(AdErrorInfo.ERROR_OTHER));
				} catch (Exception e) {
					Log.e(TAG, "listener.onAdShowError threw exception", e);
				}
			}
			return;
		}
		View expressView = getExpressAdView();
		if (expressView != null) {
			// Detach the view from its current parent before adding it.
			ViewParent parent = expressView.getParent();
			// Android rejects adding a view that already has a parent, so the express view is
			// first removed from any earlier container, which also lets bindView move it to a new
			// one.
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(expressView);
			}
			adView.addView(expressView);
		} else {
			if (listener != null) {
				try {
					listener.onAdShowError(AdError.newInstance(AdErrorInfo.ERROR_OTHER));
				} catch (Exception e) {
					Log.e(TAG, "listener.onAdShowError threw exception", e);
				}
			}
        }
    }

	/**
	 * Exposure listeners are removed first, so none of them runs against a unified view that is
	 * being destroyed.
	 */
	public void destroy() {
		cleanupExposureTracking();
		this.nativeAd.destroyUnifiedView();
	}

	/**
	 * A missing request counts as not a reward ad.
	 */
	private boolean isActRewardAd() {
		HXNativeAdRequest request = nativeAd.getRequest();
		return request != null && request.isAdReward();
	}

	/**
	 * Download entities get the download-now label, every other entity the open label, both from
	 * string resources.
	 */
	public String getButtonText() {
		if (BaseAdAdapter.isDownloadEntity(this.adEntity)) {
			return this.context.getString(R.string.hx_download_now);
		}
		return this.context.getString(R.string.hx_open);
	}

	public HXComplianceInfo getComplianceInfo() {
		return nativeAd.getUnifiedComplianceInfo();
	}

	public View getComplianceView() {
		return nativeAd.getUnifiedComplianceView();
	}

	public String getDescription() {
		return this.adEntity.getDesc();
	}

	public View getExpressAdView() {
		return nativeAd.getExpressAdView();
	}

	public String getIconUrl() {
		return this.adEntity.getAppIcon();
	}

	/**
	 * A blank 24x24 ARGB_8888 bitmap that stands in for the logo when the badge is hidden.
	 */
	private Bitmap getLogoBitmap() {
		return Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
	}

	/**
	 * A hidden badge gives a blank bitmap instead of the logo resource; a null entity shows the
	 * logo; any exception gives null.
	 */
	public Bitmap getLogo() {
		try {
			AdEntity.BadgeInfo addC = adEntity != null ? adEntity.getAddC() : null;
			boolean isBadgeHide = addC != null && addC.isHideBadge();
			if (isBadgeHide) {
				return getLogoBitmap();
			}
			return BitmapFactory.decodeResource(
					context.getResources(), R.drawable.hx_ad_logo
			);
		} catch (Exception ignored) {
		}
		return null;
	}

	/**
	 * Inflated without a parent, so the caller must add it to a layout; the logo image inside is
	 * gone when the badge is hidden, and any exception gives null.
	 */
	public View getLogoView () {
		try {
			View flagView = LayoutInflater.from(this.context).inflate(R.layout.hx_layout_ad_native_flag, null);
			if(this.adEntity.getAddC() != null && this.adEntity.getAddC().isHideBadge() ){
				flagView.findViewById(R.id.iv_logo).setVisibility(View.GONE);
			}
			return flagView;
		} catch (Exception ignored) {
		}
		return null;
	}

	public String getMainImageUrl() {
		return this.adEntity.getImgUrl();
	}

	/**
	 * Empty string when the entity has no reward or no reward info.
	 */
	public String getRewardText() {
		AdEntity.Reward reward = this.adEntity.getReward();
		AdEntity.Reward.RewardInfo rewardInfo = reward != null ? reward.getRewardInfo() : null;
		return rewardInfo != null ? rewardInfo.getInfo() : "";
	}

	/**
	 * 0 when the entity has no reward or no reward condition.
	 */
	public int getRewardTime() {
		AdEntity.Reward reward = this.adEntity.getReward();
		AdEntity.Reward.RewardCondition condition = reward != null ? reward.getRewardCondition() : null;
		return condition != null ? condition.getRewardSeconds() : 0;
	}

	/**
	 * Renders the same flag layout as getLogoView into a bitmap the size of its content.
	 */
	public Bitmap getTextLogo() {
		try {
			View flagView = LayoutInflater.from(this.context).inflate(R.layout.hx_layout_ad_native_flag, null);
			if(this.adEntity.getAddC() != null && this.adEntity.getAddC().isHideBadge() ){
				flagView.findViewById(R.id.iv_logo).setVisibility(View.GONE);
			}
			// UNSPECIFIED specs let the view take its natural size, and laying it out at the
			// origin gives it those bounds before it is drawn.
			int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			flagView.measure(widthSpec, heightSpec);
			flagView.layout(
				0,
				0,
				flagView.getMeasuredWidth(),
				flagView.getMeasuredHeight()
			);
			// createBitmap throws for a zero width or height, which the catch turns into null.
			Bitmap bitmap = Bitmap.createBitmap(
				flagView.getMeasuredWidth(),
				flagView.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888
			);
			Canvas canvas = new Canvas(bitmap);
			flagView.draw(canvas);
			return bitmap;
		} catch (Exception ex) {
			return null;
		}
	}

	public String getTitle() {
		return this.adEntity.getTitle();
	}

	public View getUnifiedAdView() {
		return nativeAd.getUnifiedAdView();
	}

	public double getECPM() {
		return nativeAd.getECPM();
	}

	public boolean isDownloadAd() {
		return BaseAdAdapter.isDownloadEntity(adEntity);
	}

	public boolean isReady() {
		return nativeAd.isReady();
	}

	public boolean isVideo() {
		return this.adEntity.isVideo();
	}

	/**
	 * The loss overloads default the reason to "" and the second price to 0 before delegating.
	 */
	public void loss(double price) {
		loss(price, "");
	}

	public void loss(double price, String lossReason) {
		loss(price, 0, lossReason);
	}

	public void loss(double price, double secondPrice, String lossReason) {
		nativeAd.loss(price, secondPrice, lossReason);
	}

	public void pauseVideo() {
		nativeAd.pauseVideo();
	}

	public void resumeVideo() {
		nativeAd.resumeVideo();
	}

	public void setAutoVideoPlay(boolean autoPlay) {
		nativeAd.setAutoVideoPlayEnabled(autoPlay);
	}

	/**
	 * The listener goes both to the native ad and to this object, where the visibility callback
	 * from watchContainerExposure reads it.
	 */
	public void setInteractionListener(HXNativeAdInteractionListener listener) {
		this.interactionListener = listener;
		nativeAd.setInteractionListener(listener);
	}

	public void setVideoListener(HXNativeVideoListener listener) {
		nativeAd.setNativeVideoListener(listener);
	}

	/**
	 * This threshold reaches the native ad only; tracking from watchContainerExposure uses its own
	 * fixed 0.5.
	 */
	public void setVisibleThreshold(float threshold) {
		nativeAd.setVisibleThreshold(threshold);
	}

	public void startVideo() {
		nativeAd.startVideo();
	}

	public void stopVideo() {
		nativeAd.stopVideo();
	}

	public void win(double price) {
		nativeAd.win(price);
	}

	/**
	 * Works when nothing is tracked, since each step checks for null, and leaves all four fields
	 * null so a new container can be watched.
	 */
	private void cleanupExposureTracking() {
		if (exposureContainer != null) {
			if (exposureLayoutListener != null) {
				exposureContainer.removeOnLayoutChangeListener(exposureLayoutListener);
			}
			if (exposureAttachListener != null) {
				exposureContainer.removeOnAttachStateChangeListener(exposureAttachListener);
			}
		}
		if (exposureHelper != null) {
			exposureHelper.stopTrack();
		}
		exposureHelper = null;
		exposureLayoutListener = null;
		exposureAttachListener = null;
		exposureContainer = null;
	}

	// Tracks exposure of the given container; tracking of a previous container is cleared first.
	public void watchContainerExposure(ViewGroup container) {
		cleanupExposureTracking();
		// A null container only clears the previous tracking.
		if (container == null) {
			return;
		}
		exposureContainer = container;
		// onViewVisible reads interactionListener at callback time, so a listener set after this
		// call is still used; hot-zone and threshold callbacks are ignored.
		final ExposureListener listener = new ExposureListener() {
			@Override
			public void onViewVisible(View view) {
				if (interactionListener != null) {
					try {
						// Exceptions from the caller's onAdShow are logged so they do not escape
						// the helper's callback.
						interactionListener.onAdShow();
					} catch (Exception e) {
						Log.e(TAG, "interactionListener.onAdShow threw exception", e);
					}
				}
			}

			@Override
			public void onMoveInHotZone() {}

			@Override
			public void onMoveOutHotZone() {}

			public void setHotZone(int hotZoneSize) {}

			public void setVisibleThreshold(float visibleThreshold) {}
		};
		exposureHelper = new ExposureHelper(container, listener);
		// Fixed for this tracking, independent of setVisibleThreshold.
		exposureHelper.visibleThreshold = 0.5f;
		exposureHelper.trackEnabled = true;
		// Sizes come from the bounds: left 0 and right 720 give width 720, likewise for the old
		// bounds; tracking is restarted only when the helper reports running.
		exposureLayoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			// Covers a callback arriving after cleanupExposureTracking has cleared the helper.
			if (exposureHelper == null) {
				return;
			}
			int width = right - left;
			int height = bottom - top;
			int oldWidth = oldRight - oldLeft;
			int oldHeight = oldBottom - oldTop;
			exposureHelper.onSizeChanged(width, height, oldWidth, oldHeight);
			if (exposureHelper.running) {
				exposureHelper.startTrack();
			}
		};
		container.addOnLayoutChangeListener(exposureLayoutListener);
		// On attach, the size is fed only when both sides are positive, with an old size of 0x0;
		// on detach tracking stops, and a later attach can restart it.
		exposureAttachListener = new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				if (exposureHelper == null) {
					return;
				}
				int width = v.getWidth();
				int height = v.getHeight();
				if (width > 0 && height > 0) {
					exposureHelper.onSizeChanged(width, height, 0, 0);
					if (exposureHelper.running) {
						exposureHelper.startTrack();
					}
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				if (exposureHelper != null) {
					exposureHelper.stopTrack();
				}
			}
		};
		container.addOnAttachStateChangeListener(exposureAttachListener);
		// If the container is already attached and sized, update tracking now; otherwise wait for the attach callback.
		if (container.isAttachedToWindow() && container.getWidth() > 0 && container.getHeight() > 0) {
			if (exposureHelper != null) {
				exposureHelper.onSizeChanged(container.getWidth(), container.getHeight(), 0, 0);
				if (exposureHelper.running) {
					exposureHelper.startTrack();
				}
			}
		}
	}
}
