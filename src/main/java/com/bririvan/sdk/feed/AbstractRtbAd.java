/*
 * Builds a protobuf bid request for an ad slot, posts it over HTTP, and turns the first ad in the
 * reply into public fields that the rest of the class and its subclasses read. Control runs from
 * the constructor, which fills the global context if it is missing, through requestAd to
 * handleResponse, and every failure on that path ends in reportError. Success is delivered on the
 * main thread, and event reports are built later on a background executor from the same fields.
 * Those reports carry ad data only after handleResponse has stored an ad, and subclasses supply
 * the log tag used everywhere.
 */
package com.bririvan.sdk.feed;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;

import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.ad.AdSettings2;
import com.bririvan.sdk.callback.AdRequestCallback;
import com.bririvan.sdk.callback.DeeplinkCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.download.DownloadListener2;
import com.bririvan.sdk.http.ResponseCallback;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.incentive.ImpressionBuilder;
import com.bririvan.sdk.interaction.ShakeSensor;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.log2.ReportData;
import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.MainThreadUtils;

import java.util.List;

public abstract class AbstractRtbAd {

	/**
	 * Read once when the class loads; it is the channel source id given to the tracker and the
	 * union DSP id sent in every report.
	 */
	public static final int UNION_DOMOB_ID = UnionConfig.UnionDspId.UNION_DOMOB.getNumber();

	public DMAdConfig config;
	public Context context;

	public String codeId = "";
	public long loadStartTime = 0;
	public String extraInfo = "";
	public AdSettings2 adInfoCache;
	public int adStyle = 0;
	public ChannelAdTracker adTracker;
	public boolean isReady = false;
	public boolean isShown = false;
	public ShakeSensor shakeSensor;
	public int randomSeed = CommonUtils.randomId();
	public AdClick adClick;


	/**
	 * The config must be non-null because its code id is read at once; a missing global context is
	 * filled from the application context, not the passed context, so no Activity is kept
	 * globally.
	 */
	public AbstractRtbAd(Context context, DMAdConfig config) {
		if (null == SdkEnvironment.getSdkCore().getAppContext()) {
			AdLogger.error("=========全局上下文为空,重新设定上下文========");
			SdkEnvironment.getSdkCore().setAppContext(context.getApplicationContext());
			SdkEnvironment.getHttpClient().setAppContext(context.getApplicationContext());
		}

		this.context = context;
		this.config = config;
		this.codeId = config.getCodeId();

		// Each instance owns its own tracker, which handleResponse later fills with the bid price.
		adTracker = new ChannelAdTracker();
		adTracker.setChannelSourceId(UNION_DOMOB_ID);
		adTracker.setDmCodeId(codeId);
	}

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	public AdRequestCallback adListener;
	public Handler getMainHandler() {
		return MainThreadUtils.getMainHandler();
	}


	// 广告响应内容
	public DMAdsApi.RTBAdsResponseInfo.Seat.Ad currentAd;
	public DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material currentMaterial;
	public DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType creativeType;

	/**
	 * Stays 0 until a response is parsed, so reports sent before that carry 0 for both dspId and
	 * the price.
	 */
	public int dspId = 0;
	public long bidPrice = 0;
	public boolean isVideo = false;
	public boolean isPreload = false;

	public int position = 0;

	/**
	 * Not assigned in this class; while it is null, request reports are skipped and sendTrackEvent
	 * drops every event.
	 */
	public EventReporter eventReporter;

	public String title;
	public String adDescription;
	public String imageUrl;
	public String videoCover;
	public String videoUrl;

	public int maxRetry = 0;
	public int retryCount = 0;

	/**
	 * The callback is stored before anything can throw, so reportError can still reach it if
	 * building or posting the request fails.
	 */
	public void requestAd(Context context, DMAdsApi.RTBAdsRequest.Impression impression, String unionAdId, AdRequestCallback callback) {
		this.adListener = callback;

		try {
			if (null != eventReporter) {
				// Request code 2005 is sent before the request is built; 2006 marks success and
				// 2007 marks failure.
				eventReporter.reportTemplateRequest(2005, codeId, isPreload, position, UNION_DOMOB_ID,
						getLogTag() + "渠道发起广告请求->");
			}
			DMAdsApi.RTBAdsRequest requestInfo = ImpressionBuilder.buildRequest(context, impression, unionAdId);
			// Pre-release mode logs the whole request message; other modes log only a short line.
			if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
				AdLogger.debug(getLogTag() + "请求数据 : " + requestInfo);
			} else {
				AdLogger.forceInfo(getLogTag() + "发起广告请求");
			}
			String path = "https://ad-api.example/tplconvert";
			SdkEnvironment.getHttpClient().post(path, requestInfo.toByteArray(), new ResponseCallback() {

				@Override
				public void onSuccess(byte[] response) {
					handleResponse(response);
				}

				@Override
				public void onFailure(String error) {
					reportError(error);
				}
			});
		} catch (Throwable e) {
			reportError("广告请求异常 : " + e);
		}
	}

	/**
	 * Walks the reply from the first info to its first seat and then that seat's first ad,
	 * stopping with a distinct error at each empty level; only those first elements are ever used.
	 */
	public final void handleResponse(byte[] response) {
		try {
			if (null == response) {
				reportError("请求失败，未请求到广告");
				return;
			}
			DMAdsApi.RTBAdsResponse responseInfo = DMAdsApi.RTBAdsResponse.parseFrom(response);
			if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
				AdLogger.info(getLogTag() + "请求完成：" + responseInfo);
			} else {
				AdLogger.forceInfo(getLogTag() + "请求完成");
			}
			// Any non-zero status is treated as no bid, before the info list is read.
			if (responseInfo.getStatus() != 0) {
				reportError("请求失败，广告未出价");
				return;
			}
			List<DMAdsApi.RTBAdsResponseInfo> infoList = responseInfo.getInfoList();
			if (infoList.isEmpty()) {
				reportError("未请求到有效的广告，请稍后再试");
				return;
			}

			DMAdsApi.RTBAdsResponseInfo info = infoList.get(0);
			if (info == null) {
				reportError("请求到的广告列表为空");
				return;
			}

			List<DMAdsApi.RTBAdsResponseInfo.Seat> seatList = info.getSeatList();
			if (seatList.isEmpty()) {
				reportError("未请求到有效的广告资源，请稍后再试");
				return;
			}

			List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> adList = seatList.get(0).getAdList();
			if (adList.isEmpty()) {
				reportError("广告集合列表为空");
				return;
			}

			currentAd = adList.get(0);
			if (currentAd == null) {
				reportError("未请求到有效的广告信息，请稍后再试");
				return;
			}

			//广告信息获取
			dspId = info.getDspId();
			bidPrice = currentAd.getBidPrice();

			currentMaterial = currentAd.getMaterial();
			title = currentMaterial.getTitle();
			adDescription = currentMaterial.getDescription();

			creativeType = currentAd.getCreativeType();
			// Image ads keep only the first image URL, if there is one; video ads set the video
			// flag, cover and URL; other creative types leave the media fields as they were.
			if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
				//图片
				List<String> urls = currentMaterial.getImgUrlsList();
				if (!urls.isEmpty()) {
					imageUrl = urls.get(0);
				}
			} else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
				//视频
				isVideo = true;
				videoCover = currentMaterial.getVideoCover();
				videoUrl = currentMaterial.getVideoUrl();
			}

			if(null != adTracker){
				// The same bid is given as both original and discounted price, as sendTrackEvent
				// does later.
				adTracker.setOriginalPrice(bidPrice);
				adTracker.setDiscountedPrice(bidPrice);
			} else {
				AdLogger.error(getLogTag() + "adTracker为空,无法给聚合回调广告物料");
			}

			// onSuccess runs on the main thread, and 2006 is reported only after it returns; with
			// no listener, reportError still sends 2007 but has no callback to call.
			getMainHandler().post(()->{
				if(null != adListener) {
					adListener.onSuccess();
					if (null != this.eventReporter) {
						this.eventReporter.reportPricedTemplateRequest(2006, codeId, isPreload, position, bidPrice, UNION_DOMOB_ID, getLogTag() + "渠道广告请求成功->");
					}
				} else {
					reportError("广告请求回调Callback为null,无法回调请求结果");
				}
			});

		} catch (Throwable e) {
			// Catches bad protobuf bytes and any other error in parsing or field access, sending
			// them down the same failure path.
			reportError("数据解析异常：" + e);
		}
	}

	// 请求失败回调并上报
	public void reportError(String error) {
		// Unlike success, the failure callback is not posted to the main handler, so it runs on
		// the caller's thread; stats and onFailed(-6001) happen only with a listener, and 2007 is
		// reported regardless.
		AdLogger.forceError(getLogTag() + error);
		if (null != adListener) {
			AdStats.record();
			adListener.onFailed(-6001, error);
		}

		//上报渠道反馈
		if (null != eventReporter) {
			eventReporter.reportTemplateRequest(2007, codeId, isPreload, position, UNION_DOMOB_ID, getLogTag() + "渠道广告请求失败->");
		}
	}


	public ShakeInfo getShakeInfo() {
		// New random values are drawn on every call, so two calls can return different settings.
		return new ShakeInfo(getShakeSpeed(), getShakeInterval());
	}

	public final float getShakeSpeed() {
		return (float) CommonUtils.randomInt(16, 25);
	}

	public int getShakeInterval() {
		return CommonUtils.randomInt(35, 50);
	}

	/***
	 * 功能描述: 获得摇一摇开始摇动拦截的加速度
	 */
	public float getShakeSpeedThreshold(int sensitivity) {
		try {
			int firstShake = ShakeSensor.stateFirstShake;
			// The sensitivity is clamped to 1..100 before use.
			if (sensitivity < 1) {
				sensitivity = 1;
			}

			int maxSensitivity = ShakeSensor.maxSensitivity;
			if (sensitivity > 100) {
				sensitivity = 100;
			}
			// 灵敏度 1~100 线性对应 5 倍 ~ 1.05 倍重力加速度
			int step = 100 - sensitivity;
			int max = 99;
			int second = ShakeSensor.stateFirstShake;
			float standardValue = SensorManager.GRAVITY_EARTH;

			float minMultiple = 1.05f;
			float diffMultiple = 3.95f;

			// Maps sensitivity linearly onto a multiple of gravity: sensitivity 100 gives step 0
			// and 1.05 × 9.80665 = 10.30, while sensitivity 1 gives step 99, a multiple of 5.0 and
			// 49.03.
			float multiple = step * diffMultiple / max + minMultiple;
			float speedThreshold = standardValue * multiple;

			// Rounds to two decimals: 10.2969825 × 100 rounds to 1030, which is divided back to
			// 10.30.
			speedThreshold = Math.round(speedThreshold * 100f);
			return speedThreshold / 100f;
		} catch (Throwable e) {
			AdLogger.error("计算摇一摇触发加速度异常: " + e);
			// A result of 0 stands for a failed calculation.
			return 0;
		}
	}

	/**
	 * Before a response is parsed, currentAd is null; the exception is logged and an empty
	 * DMAdInfo is returned.
	 */
	public DMAdInfo buildAdInfo() {
		DMAdInfo adInfo = new DMAdInfo();

		try {
			adInfo.setId(currentAd.getMaterialId());
			adInfo.setAdTitle(currentMaterial.getTitle());
			adInfo.setAdDesc(currentMaterial.getDescription());
			adInfo.setAdLogo(currentMaterial.getIconUrl());
			adInfo.setImgList(currentMaterial.getImgUrlsList());
		} catch (Throwable e) {
			AdLogger.error(getLogTag() + "获取AdInfo异常: " + e);
		}
		return adInfo;
	}

	/**
	 * Every impression variant uses code 3014 and also uploads the ad's impression through
	 * AdEventReporter; the trackEvent variants below only log the event.
	 */
	public void reportImpression(String TAG) {
		sendTrackEvent("impression", 3014, 0, false, true, TAG);
	}

	public void reportImpressionPush(boolean isPush, String TAG) {
		sendTrackEvent("impression", 3014, 0, isPush, true, TAG);
	}

	public void reportImpressionFeed(int feedType, String TAG) {
		sendTrackEvent("impression", 3014, feedType, false, true, TAG);
	}

	public void trackEvent(String action, int eventCode, boolean isPush, String TAG) {
		sendTrackEvent(action, eventCode, 0, isPush, false, TAG);
	}

	public void trackEventFeed(String action, int eventCode, int feedType, String TAG) {
		sendTrackEvent(action, eventCode, feedType, false, false, TAG);
	}

	public void trackSimpleEvent(String action, int eventCode, String TAG) {
		sendTrackEvent(action, eventCode, 0, false, false, TAG);
	}

	/**
	 * All parsed fields are read when the executor runs the task, not at call time, so a later
	 * response can change what an earlier call reports.
	 */
	public void sendTrackEvent(final String action, final int eventCode, final int feedType, final boolean isPush, final boolean isUploadImp, final String TAG) {
		if (null == this.eventReporter) {
			AdLogger.error(TAG+"日志打点对象为空,事件取消上报");
			return;
		}
		EventLogger.getExecutor().execute(() -> {
			try {
				ReportData builder = new ReportData();
				builder.eventName = action;
				builder.eventCode = eventCode;
				builder.codeId = codeId;
				builder.unionDspId = UNION_DOMOB_ID;
				builder.dspId = dspId;
				builder.isPreload = isPreload;
				builder.position = position;
				builder.feedType = feedType;
				builder.adStyle = adStyle;
				builder.isVideo = isVideo;
				builder.isPush = isPush;
				builder.imageUrl = imageUrl;
				builder.videoUrl = videoUrl;
				builder.title = title;
				builder.description = adDescription;
				// Without a parsed ad, the landing, deeplink and download fields and the download
				// flag stay unset, while the rest is still reported.
				if (currentAd != null) {
					String downloadUrl = currentAd.getDownloadUrl();
					String deeplinkUrl = currentAd.getDeeplinkUrl();
					String deeplinkButton = currentAd.getDeeplinkButton();

					builder.landingUrl = currentAd.getLandingUrl();
					builder.deeplinkUrl = deeplinkUrl;
					builder.downloadUrl = downloadUrl;
					// 无 deeplink 且有下载地址时视为下载类广告
					builder.isDownloadAd = TextUtils.isEmpty(deeplinkUrl)
							&& TextUtils.isEmpty(deeplinkButton)
							&& !TextUtils.isEmpty(downloadUrl);
				} else {
					AdLogger.error(TAG+"ad对象为空,打点日志上传ad部分无法获取");
				}

				builder.originalPrice = bidPrice;
				builder.discountedPrice = bidPrice;
				eventReporter.reportLog(builder.toJson(), TAG);
				// The impression upload follows the log upload, inside the same try, so an error
				// in the log step also skips it.
				if (isUploadImp) AdEventReporter.reportImpressionWithPush(currentAd, isPush, TAG);
			} catch (Throwable e) {
				AdLogger.error(TAG+"事件内容创建异常: " + e);
			}
		});
	}

	/**
	 * Prefix for every log line and report label, including those sent by the download and
	 * deeplink listeners.
	 */
	public abstract String getLogTag();

	/**
	 * Maps download lifecycle steps to event codes: 6001 start, 6003 failed, 6004 complete, 6005
	 * install started and 6007 installed; progress is not reported.
	 */
	public DownloadListener2 downloadListener = new DownloadListener2() {

		@Override
		public void onStart() {
			trackSimpleEvent("download", 6001, getLogTag() + "开始下载->");
		}

		@Override
		public void onProgress(int progress) {

		}

		@Override
		public void onFailed() {
			trackSimpleEvent("download", 6003, getLogTag() + "下载失败->");
		}

		@Override
		public void onComplete() {
			trackSimpleEvent("download", 6004, getLogTag() + "下载完成->");
		}

		@Override
		public void onInstalled() {
			trackSimpleEvent("download", 6007, getLogTag() + "安装完成->");
		}

		@Override
		public void onInstall() {
			trackSimpleEvent("download", 6005, getLogTag() + "开始安装->");
		}

	};

	// result 为 0 表示唤起成功
	public DeeplinkCallback deeplinkListener = result -> {
		// Both outcomes are logged under the "download" action, with 6008 for success and 6009 for
		// any non-zero result.
		if (result == 0) {
			trackSimpleEvent("download", 6008, getLogTag() + "Deeplink 唤起成功");
		} else {
			trackSimpleEvent("download", 6009, getLogTag() + "Deeplink 唤起失败");
		}
	};
}
