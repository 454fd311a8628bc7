/*
 * Turns one ad's data into a VAST document and plays it through a VastCache player, forwarding the
 * player's events to the AdAdapter base class. handleAd reads the ad from a listener passed in the
 * bundle. For ads of XML type 2 with a valid video bean, it builds the VAST from a Base64 template
 * by replacing placeholder tokens; otherwise it uses the ad's own VAST string. Win and loss
 * notices send GET requests to the ad's win or loss URL on the shared AdUtils scheduler.
 * playVideo, getVideoData and notifyWinPrice rely on handleAd having already created the player.
 */
package com.jalnotra.ad.adapter.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.view.video.vast.VastCache;
import com.jalnotra.collector.bean.AdsBean;
import com.jalnotra.collector.bean.AgDataBean;
import com.jalnotra.collector.bean.AgDataBean2;
import com.jalnotra.collector.bean.VideoBean;
import com.jalnotra.interfaces.VideoEventListener;
import com.jalnotra.net.BaseHttpTask;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.Base64Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class VastVideoAdapter extends AdAdapter {
	/**
	 * Application context kept for the win and loss report calls, which use AdUtils.getActivity()
	 * instead only while this is null.
	 */
	private Context appContext;
	/**
	 * Player created by loadVastPlayer; it stays null until handleAd reaches a non-empty VAST
	 * string.
	 */
	private VastCache videoView;
	private AdsBean adsBean;
	/**
	 * VAST text handed to the player, either built by buildVastXml or taken from the ad bean.
	 */
	private String vastXml;

	@Override
	public View getAdView() {
		return null;
	}

	@Override
	protected void attachContext(Context context) {
		// Stores the application context of the given context, not the context itself.
		this.appContext = context.getApplicationContext();
	}

	@Override
	public void handleAd(Context context, Bundle bundle) {
		try {
			// The bundle must carry a VideoEventListener under "interface". A missing or wrong
			// value is caught by the outer catch and reported through onLoadFailed.
			VideoEventListener videoListener = (VideoEventListener) bundle.getSerializable("interface");
			// A listener whose getAdsBean result is not an AdsBean throws ClassCastException here,
			// which the outer catch reports through onLoadFailed.
			adsBean = (AdsBean) videoListener.getAdsBean();
			appId = adsBean.getAppId();

			// Any failure while building VAST from the video fields is only printed, so the code
			// still falls through to the ad's own VAST string below.
			try {
				if (adsBean.getXmlType() == 2) {
					// A "#undefine" background colour is swapped for the ad's colour when the ad
					// has one. If the bundle has no bgColor, equals throws and the inner catch
					// skips building the VAST.
					if (bundle.getString("bgColor").equals("#undefine")) {
						if (!TextUtils.isEmpty(adsBean.getAdBgColor())) {
							bundle.putString("bgColor", adsBean.getAdBgColor());
						}
					}

					if (adsBean.getVideoBean().isValidBean()) // 根据视频数据拼装VAST
						vastXml = buildVastXml(adsBean);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}

			// Falls back to the VAST string carried by the ad when nothing was built above.
			if (TextUtils.isEmpty(vastXml)) {
				vastXml = adsBean.getVastXml();
			}
			if (!TextUtils.isEmpty(vastXml)) {
				loadVastPlayer(context, bundle, vastXml);
			} else {
				// An empty VAST body is reported through onAdError, while exceptions thrown
				// anywhere in handleAd go to onLoadFailed.
				onAdError("EMPTY BODY");
			}
		} catch (Throwable e) {
			e.printStackTrace();
			onLoadFailed(e.toString());
		}
	}

	@Override
	public void notifyWinPrice(Object obj, long examinePrice) {
		super.notifyWinPrice(obj, examinePrice);

		if (this.adsBean != null) {
			// Records the winning price on the ad so that later hot-key values can read it.
			this.adsBean.setWinPrice(examinePrice);
		}
		// The price is narrowed to int for the player, so a long above Integer.MAX_VALUE wraps;
		// 1500L passes as 1500.
		videoView.updatePrice((int) examinePrice);

		// Recreates the shared four-thread scheduler when it is missing or terminated, so the
		// report task below always has a live executor.
		if (AdUtils.repScheduler == null || AdUtils.repScheduler.isTerminated())
			AdUtils.repScheduler = Executors.newScheduledThreadPool(4);
		// The win URL's hot keys are filled from getHK_Values, with -999 as the coordinate
		// arguments, and the URL is sent as a GET request.
		AdUtils.repScheduler.execute(new BaseHttpTask("",
				AdClickHelper.replaceHotKeys(this.adsBean.getWurl(), AdClickHelper
						.getHK_Values(appContext == null ? AdUtils.getActivity() : appContext, -999, -999, false, false, this.adsBean)),
				"GET"));
	}

	@Override
	public void notifyLossPrice(Object obj, long examinePrice) {
		super.notifyLossPrice(obj, examinePrice);
		// Same scheduler check as notifyWinPrice, followed by a GET to the loss URL; the player
		// and the stored price are left untouched.
		if (AdUtils.repScheduler == null || AdUtils.repScheduler.isTerminated())
			AdUtils.repScheduler = Executors.newScheduledThreadPool(4);
		AdUtils.repScheduler.execute(new BaseHttpTask("",
				AdClickHelper.replaceHotKeys(this.adsBean.getLurl(), AdClickHelper
						.getHK_Values( appContext == null ? AdUtils.getActivity() : appContext, -999, -999, false, false, this.adsBean)),
				"GET"));
	}

	/**
	 * Copies only the player settings from the caller's bundle into a fresh one. Missing keys fall
	 * back to the Bundle defaults (0 for the orientation, false for closeable), except
	 * needConfirm, which defaults to true.
	 */
	private void loadVastPlayer(Context context, Bundle args, String vastStr) {
		Bundle bundle = new Bundle();
		// Cache time is fixed at 30 for every ad.
		bundle.putInt("cacheTime", 30);
		bundle.putInt("vastOrientation", args.getInt("vastOrientation"));
		bundle.putString("bgColor", args.getString("bgColor"));
		bundle.putBoolean("closeable", args.getBoolean("closeable"));
		bundle.putBoolean("needConfirm", args.getBoolean("needConfirm", true));

		videoView = new VastCache(context, bundle);
		// Maps player callbacks onto base-class events. Callbacks with empty bodies drop those
		// events.
		videoView.setVideoListener(new VideoEventListener() {
			@Override
			public void onVideoClicked(AgDataBean2 clickedBean) {
				AdUtils.logInfo("onVideoClicked");
				// Clicks carry no view or motion event, and -999 as both coordinates.
				onAdClick(null, null, -999.0F, -999.0F);
			}

			@Override
			public void onVideoPlayFinished(AgDataBean2 clickedBean) {
				AdUtils.logInfo("onVideoPlayFinished");
				onVideoFinished();
				// rewardPending lets only the first finish or skip report a reward or skip. Later
				// finish or skip events fire only onVideoFinished.
				if (rewardPending) {
					VastVideoAdapter.this.onRewarded("");
					rewardPending = false;
				}
			}

			@Override
			public void onVideoPlaySkipped(AgDataBean2 clickedBean) {
				AdUtils.logInfo("onVideoPlaySkipped");
				onVideoFinished();
				// Shares the same flag as the finish path, so a skip after a finish never reports
				// onSkipped, and the reverse also holds.
				if (rewardPending) {
					VastVideoAdapter.this.onSkipped("");
					rewardPending = false;
				}
			}

			@Override
			public void onVideoPlayStarted(AgDataBean2 clickedBean) {
				AdUtils.logInfo("onVideoPlayStarted");
				onVideoStarted();
			}

			@Override
			public void onReady(AgDataBean2 clickedBean, boolean force) {

			}

			@Override
			public void onReceived(AgDataBean2 clickedBean, boolean force) {

			}

			@Override
			public void onAdFailed(AgDataBean2 clickedBean, String reason, boolean force) {

			}

			@Override
			public void onDisplay(AgDataBean2 clickedBean, boolean force) {

			}

			@Override
			public void onDownloadCancel() {
				AdUtils.logInfo("onDownloadCancel");
				onDownloadCancelled();
			}

			@Override
			public void onDownloadStart() {
				AdUtils.logInfo("onDownloadStart");
				onVideoDownloadStart();
			}

			@Override
			public void onDownloadReady() {
				AdUtils.logInfo("onDownloadReady");
				onVideoReady();
			}

			@Override
			public void onVastParseDone() {
				AdUtils.logInfo("onVastParseDone");
				// The download starts only once parsing is reported done, so the media file comes
				// from the parsed VAST.
				onVastReady();
				videoView.downloadVideo();
			}

			@Override
			public void onDownloadExist() {
				AdUtils.logInfo("onDownloadExist");
				onDownloadExisted();
			}

			@Override
			public void onError(String error) {
				AdUtils.logInfo("onError=" + error);
				// A "{play_error}" error is dropped here; every other error string reaches
				// onAdError.
				if (error.equals("{play_error}"))
					return;
				onAdError(error);
			}

			@Override
			public AdsBean getAdsBean() {
				// The listener given to the player carries no ad data of its own.
				return null;
			}

			@Override
			public void onVideoReceived(String videoPath) {

			}

			@Override
			public void onRewarded(String rewardid) {

			}

			@Override
			public void onSkipped(String skipid) {

			}

			@Override
			public void onCloseBtnClicked() {
				onCloseClicked();
			}

			@Override
			public void rotatedAd(Message msg) {

			}
		});
		// The listener is attached before this call, so parse and download events reach the
		// adapter through it.
		videoView.loadVideoWithData(vastStr);
	}

	/**
	 * Decodes the Base64 template, then replaces each placeholder token with the tags
	 * buildVastTags builds for it. A token absent from the template leaves the text unchanged.
	 */
	private String buildVastXml(AdsBean adsbean) {
		VideoBean vbean = adsbean.getVideoBean();
		String vast = Base64Utils.getJsFromBase64("PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0idXRmLTgiIHN0YW5kYWxvbmU9InllcyI/Pgo8VkFTVCB2ZXJzaW9uPSIzLjAiPgogICAgPEFkPgogICAgICAgIDxJbkxpbmU+CiAgICAgICAgICAgIDxBZFN5c3RlbS8+CiAgICAgICAgICAgIDxBZFRpdGxlPgogICAgICAgICAgICA8L0FkVGl0bGU+CiAgICAgICAgICAgICAgIF9fSU1QUkVTU0lPTl9fCiAgICAgICAgICAgIDxDcmVhdGl2ZXM+CiAgICAgICAgICAgICAgICA8Q3JlYXRpdmU+CiAgICAgICAgICAgICAgICAgICAgPExpbmVhciBfX1NLSVBfT0ZGU0VUX18+CiAgICAgICAgICAgICAgICAgICAgICAgIF9fRFVSQVRJT05fXwogICAgICAgICAgICAgICAgICAgICAgICA8VHJhY2tpbmdFdmVudHM+CiAgICAgICAgICAgICAgICAgICAgICAgICAgICBfX1NUQVJUX0VWRU5UX18KICAgICAgICAgICAgICAgICAgICAgICAgICAgIF9fTUlERExFX0VWRU5UX18KICAgICAgICAgICAgICAgICAgICAgICAgICAgIF9fRU5EX0VWRU5UX18KICAgICAgICAgICAgICAgICAgICAgICAgPC9UcmFja2luZ0V2ZW50cz4KICAgICAgICAgICAgICAgICAgICAgICAgPFZpZGVvQ2xpY2tzPgogICAgICAgICAgICAgICAgICAgICAgICAgICAgX19DTElDS1RIUk9VR0hUX18KICAgICAgICAgICAgICAgICAgICAgICAgICAgIF9fQ0xJQ0tUUkFDS0lOR19fCiAgICAgICAgICAgICAgICAgICAgICAgIDwvVmlkZW9DbGlja3M+CiAgICAgICAgICAgICAgICAgICAgICAgIDxNZWRpYUZpbGVzPgogICAgICAgICAgICAgICAgICAgICAgICAgICAgX19NRURJQUZJTEVfXwogICAgICAgICAgICAgICAgICAgICAgICA8L01lZGlhRmlsZXM+CiAgICAgICAgICAgICAgICAgICAgPC9MaW5lYXI+CiAgICAgICAgICAgICAgICA8L0NyZWF0aXZlPgogICAgICAgICAgICA8L0NyZWF0aXZlcz4KICAgICAgICAgICAgPEV4dGVuc2lvbnM+CiAgICAgICAgICAgICAgICA8RXh0ZW5zaW9uPgogICAgICAgICAgICAgICAgICAgIF9fRVhURU5TSU9OX18KICAgICAgICAgICAgICAgIDwvRXh0ZW5zaW9uPgogICAgICAgICAgICA8L0V4dGVuc2lvbnM+CiAgICAgICAgPC9JbkxpbmU+CiAgICA8L0FkPgo8L1ZBU1Q+Cg==");

		// A jump start time of -1 gives an empty replacement, so no skipoffset attribute is
		// written.
		vast = vast.replace(skipOffsetPlaceholder, buildVastTags(skipOffsetType, vbean.getJumpStartTime() + ""));

		vast = vast.replace(durationPlaceholder, buildVastTags(durationType, vbean.getDuration() + ""));

		vast = vast.replace(impressionPlaceholder, buildVastTags(impressionType, adsbean.getExtSRpt()));

		// Each value given to buildVastTags for a tracking type becomes its own Tracking element
		// with a CDATA body.
		vast = vast.replace(startEventPlaceholder, buildVastTags(startEventType, adsbean.getSpTrackers()));

		vast = vast.replace(midpointEventPlaceholder, buildVastTags(midpointEventType, adsbean.getMpTrackers()));

		vast = vast.replace(completeEventPlaceholder, buildVastTags(completeEventType, adsbean.getCpTrackers()));

		vast = vast.replace(clickThroughPlaceholder, buildVastTags(clickThroughType, adsbean.getAdLink()));

		vast = vast.replace(clickTrackingPlaceholder, buildVastTags(clickTrackingType, adsbean.getExtCRpt()));

		// Arguments go in the order URL, height, width; buildVastTags reads width from vals[2] and
		// height from vals[1].
		vast = vast.replace(mediaFilePlaceholder, buildVastTags(mediaFileType, vbean.getVideoUrl(), vbean.getHeight() + "", vbean.getWidth() + ""));

		// Passes 31 values in a fixed order, and each index matches one tag in buildVastTags'
		// extension branch. A null end type becomes "0". Arrays.toString turns each array into
		// text such as "[a, b]", and a null array into "null", which is not empty, so its tag is
		// still written.
		vast = vast.replace(extensionPlaceholder, buildVastTags(extensionType, vbean.getEndHtml(), vbean.getEndImgUrl(), vbean.getEndIconUrl(),
				vbean.getEndDesc(), vbean.getEndTitle(), vbean.getEndButtonText(), vbean.getEndButtonUrl(),
				vbean.getEndType() == null ? "0" : vbean.getEndType() + "", vbean.getEndUrl(), vbean.getIconUrl(), vbean.getTitle(),
				vbean.getDesc(), vbean.getIconStartTime() + "", vbean.getIconEndTime() + "", vbean.getIconButtonText(),
				vbean.getEndhtmlcharset(), Arrays.toString(adsbean.getIaUrl()), Arrays.toString(adsbean.getSaUrl()),
				Arrays.toString(adsbean.getFaUrl()), adsbean.getAdIconUrl(), adsbean.getAdLogoUrl(), adsbean.getAdAct() + "",
				adsbean.getAlType() + "", adsbean.getDeeplink() + "", adsbean.getGdtConversionLink() + "",
				Arrays.toString(adsbean.getDlSuc()), Arrays.toString(adsbean.getDlFail()), adsbean.getCdt() + "", adsbean.getWurl(),
				adsbean.getDeepLinkControl(), adsbean.getClickNumLimit() + ""));

		return vast;
	}

	/**
	 * Concatenates tags for each key's array. HashMap iteration order is not fixed, so the tag
	 * order can vary.
	 */
	private String buildTrackingsFromMap(int type, HashMap<String, String[]> vastItems) {
		StringBuilder temp = new StringBuilder();
		String[] items;
		for (String key : vastItems.keySet()) {
			items = vastItems.get(key);
			temp.append(buildVastTags(type, items));
		}
		return temp.toString();
	}

	/**
	 * Tag-type codes for buildVastTags. As final int fields with constant values they can serve as
	 * switch case labels.
	 */
	private final int startEventType = 1;
	private final int midpointEventType = 2;
	private final int completeEventType = 3;
	private final int durationType = 4;
	private final int mediaFileType = 5;
	private final int impressionType = 6;
	private final int clickThroughType = 7;
	private final int clickTrackingType = 8;
	private final int extensionType = 9;
	private final int skipOffsetType = 10;

	/**
	 * Tokens replaced in the decoded template by buildVastXml.
	 */
	private String skipOffsetPlaceholder = "__SKIP_OFFSET__";
	private String startEventPlaceholder = "__START_EVENT__";
	private String midpointEventPlaceholder = "__MIDDLE_EVENT__";
	private String completeEventPlaceholder = "__END_EVENT__";
	private String durationPlaceholder = "__DURATION__";
	private String mediaFilePlaceholder = "__MEDIAFILE__";
	private String impressionPlaceholder = "__IMPRESSION__";
	private String clickThroughPlaceholder = "__CLICKTHROUGHT__";
	private String clickTrackingPlaceholder = "__CLICKTRACKING__";
	private String extensionPlaceholder = "__EXTENSION__";

	/**
	 * Works in two passes. The loop wraps every value in its own element for the list types
	 * (start, midpoint, complete, impression, click-through, click-tracking). The switch then
	 * builds the single structures (duration, skip offset, media file, extension) from fixed
	 * indexes into vals.
	 */
	private String buildVastTags(int type, String... vals) {
		StringBuilder temp = new StringBuilder();
		for (String val : vals) {
			switch (type) {
			case startEventType:
				temp.append("<Tracking event=\"start\">\n <![CDATA[").append(val).append("]]> </Tracking>");
				break;

			case midpointEventType:
				temp.append("<Tracking event=\"midpoint\">\n <![CDATA[").append(val).append("]]> </Tracking>");
				break;
			case completeEventType:
				temp.append("<Tracking event=\"complete\">\n <![CDATA[").append(val).append("]]> </Tracking>");
				break;
			case impressionType:
				temp.append("<Impression>\n  <![CDATA[").append(val).append("]]> </Impression>");
				break;
			case clickThroughType:
				temp.append("<ClickThrough>\n  <![CDATA[").append(val).append("]]> </ClickThrough>");
				break;

			case clickTrackingType:
				temp.append("<ClickTracking>\n  <![CDATA[").append(val).append("]]> </ClickTracking>");
				break;
			}
		}

		switch (type) {
		case durationType:
			// A non-numeric value throws NumberFormatException, which reaches handleAd's inner
			// catch. The parts are not zero-padded: 3725 seconds gives s=5, tmp=62, h=1, m=2, so
			// "1:2:5".
			int seconds = Integer.valueOf(vals[0]);

			int s = seconds % 60;
			int tmp = seconds / 60;
			int h = tmp / 60;
			int m = tmp % 60;

			temp.append("<Duration>").append(h + ":" + m + ":" + s + "</Duration>");
			break;
		case skipOffsetType:
			// An empty value or "-1" gives an empty result, so the template's Linear element keeps
			// no skipoffset attribute.
			if (TextUtils.isEmpty(vals[0]) || vals[0].equals("-1")) {
				temp.append("");
			} else {
				// Uses the same split as the duration: 90 seconds gives xs=30, xtmp=1, xh=0, xm=1,
				// so skipoffset="0:1:30".
				int sec = Integer.valueOf(vals[0]);

				int xs = sec % 60;
				int xtmp = sec / 60;
				int xh = xtmp / 60;
				int xm = xtmp % 60;

				temp.append("skipoffset=\"").append(xh + ":" + xm + ":" + xs).append("\"");
			}
			break;
		case mediaFileType:
			// The MIME type is always video/mp4, whatever the URL points to.
			temp.append("<MediaFile type=\"video/mp4\" width=\"").append(vals[2]).append("\" height=\"").append(vals[1])
					.append("\">\n <![CDATA[").append(vals[0]).append("]]>\n </MediaFile>");
			break;

		case extensionType:
			// Each extension element is written only when its value is non-empty. Values built
			// from numbers with + "" are never empty, so those tags always appear.
			temp.append(TextUtils.isEmpty(vals[0]) ? "" : "<Ky_EndHtml><![CDATA[" + vals[0] + "]]></Ky_EndHtml>\n");
			temp.append(TextUtils.isEmpty(vals[1]) ? "" : "<Ky_EndImage><![CDATA[" + vals[1] + "]]></Ky_EndImage>\n");
			temp.append(TextUtils.isEmpty(vals[2]) ? "" : "<Ky_EndIconUrl><![CDATA[" + vals[2] + "]]></Ky_EndIconUrl>\n");
			temp.append(TextUtils.isEmpty(vals[3]) ? "" : "<Ky_EndDesc><![CDATA[" + vals[3] + "]]></Ky_EndDesc>\n");
			temp.append(TextUtils.isEmpty(vals[4]) ? "" : "<Ky_EndTitle><![CDATA[" + vals[4] + "]]></Ky_EndTitle>\n");
			temp.append(TextUtils.isEmpty(vals[5]) ? "" : "<Ky_EndText><![CDATA[" + vals[5] + "]]></Ky_EndText>\n");
			temp.append(TextUtils.isEmpty(vals[6]) ? "" : "<Ky_EndLink><![CDATA[" + vals[6] + "]]></Ky_EndLink>");

			temp.append(TextUtils.isEmpty(vals[7]) ? "" : "<Ky_EndType><![CDATA[" + vals[7] + "]]></Ky_EndType>\n");
			temp.append(TextUtils.isEmpty(vals[8]) ? "" : "<Ky_EndUrl><![CDATA[" + vals[8] + "]]></Ky_EndUrl>");

			temp.append(TextUtils.isEmpty(vals[9]) ? "" : "<Ky_IconUrl><![CDATA[" + vals[9] + "]]></Ky_IconUrl>\n");
			temp.append(TextUtils.isEmpty(vals[10]) ? "" : "<Ky_IconTitle><![CDATA[" + vals[10] + "]]></Ky_IconTitle>\n");
			temp.append(TextUtils.isEmpty(vals[11]) ? "" : "<Ky_IconDesc><![CDATA[" + vals[11] + "]]></Ky_IconDesc>\n");
			temp.append(TextUtils.isEmpty(vals[12]) ? "" : "<Ky_IconStartTime><![CDATA[" + vals[12] + "]]></Ky_IconStartTime>\n");
			temp.append(TextUtils.isEmpty(vals[13]) ? "" : "<Ky_IconEndTime><![CDATA[" + vals[13] + "]]></Ky_IconEndTime>\n");
			temp.append(TextUtils.isEmpty(vals[14]) ? "" : "<Ky_IconButtonText><![CDATA[" + vals[14] + "]]></Ky_IconButtonText>\n");
			temp.append(TextUtils.isEmpty(vals[15]) ? "" : "<Ky_HtmlHeader><![CDATA[" + vals[15] + "]]></Ky_HtmlHeader>\n");

			// These three values hold Arrays.toString text, not single URLs.
			temp.append(TextUtils.isEmpty(vals[16]) ? "" : "<Ky_InstalledUrl><![CDATA[" + vals[16] + "]]></Ky_InstalledUrl>\n");
			temp.append(TextUtils.isEmpty(vals[17]) ? "" : "<Ky_DownloadStartUrl><![CDATA[" + vals[17] + "]]></Ky_DownloadStartUrl>\n");
			temp.append(TextUtils.isEmpty(vals[18]) ? ""
					: "<Ky_DownloadFinishedUrl><![CDATA[" + vals[18] + "]]></Ky_DownloadFinishedUrl>\n");

			temp.append(TextUtils.isEmpty(vals[19]) ? "" : "<Ky_AdIconUrl><![CDATA[" + vals[19] + "]]></Ky_AdIconUrl>\n");
			temp.append(TextUtils.isEmpty(vals[20]) ? "" : "<Ky_AdLogoUrl><![CDATA[" + vals[20] + "]]></Ky_AdLogoUrl>\n");
			temp.append(TextUtils.isEmpty(vals[21]) ? "" : "<Ky_AdAct><![CDATA[" + vals[21] + "]]></Ky_AdAct>\n");
			temp.append(TextUtils.isEmpty(vals[22]) ? "" : "<Ky_AlType><![CDATA[" + vals[22] + "]]></Ky_AlType>\n");
			temp.append(TextUtils.isEmpty(vals[23]) ? "" : "<Ky_DeepLink><![CDATA[" + vals[23] + "]]></Ky_DeepLink>\n");

			temp.append(TextUtils.isEmpty(vals[24]) ? "" : "<Ky_Gdt_conversion_link><![CDATA[" + vals[24] + "]]></Ky_Gdt_conversion_link>\n");

			temp.append(TextUtils.isEmpty(vals[25]) ? "" : "<Ky_DLSucUrl><![CDATA[" + vals[25] + "]]></Ky_DLSucUrl>\n");
			temp.append(TextUtils.isEmpty(vals[26]) ? "" : "<Ky_DLFailUrl><![CDATA[" + vals[26] + "]]></Ky_DLFailUrl>\n");
			temp.append(TextUtils.isEmpty(vals[27]) ? "" : "<Ky_CDT><![CDATA[" + vals[27] + "]]></Ky_CDT>\n");
			temp.append(TextUtils.isEmpty(vals[28]) ? "" : "<Ky_WURL><![CDATA[" + vals[28] + "]]></Ky_WURL>\n");
			temp.append(TextUtils.isEmpty(vals[29]) ? "" : "<Ky_DLC><![CDATA[" + vals[29] + "]]></Ky_DLC>\n");
			temp.append(TextUtils.isEmpty(vals[30]) ? "" : "<Ky_CNL><![CDATA[" + vals[30] + "]]></Ky_CNL>\n");
			break;
		}

		return temp.toString();
	}

	/**
	 * Starts true and is cleared by the first finish or skip callback; nothing shown sets it back.
	 */
	private boolean rewardPending = true;
	private String appId = "";

	@Override
	public boolean playVideo(Context context) {
		try {
			if (videoView != null) {
				// Plays with the caller's context, not the stored application context.
				videoView.play(context);
				return true;
			} else {
				AdUtils.logInfo("video occurred error");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Returns false when no player exists or play threw an error.
		return false;
	}

	@Override
	public Intent getVideoData() {
		// Needs the player created by handleAd; before that videoView is null.
		return videoView.getVideoData();
	}

	@Override
	public void destroyAd() {
		// Only the base class cleanup runs; the player is not touched here.
		super.destroyAd();
	}
}
