package com.jalnotra.ad.view.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jalnotra.ad.AdHelper;
import com.jalnotra.collector.bean.AdRequestInfo;
import com.jalnotra.collector.bean.AdResponse;
import com.jalnotra.collector.bean.AdsBean;
import com.jalnotra.collector.bean.VideoAdsBean;
import com.jalnotra.interfaces.AdAgCallback;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.PrefsUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Builds and sends video ad requests and delivers each outcome to an AdAgCallback through a
 * main-looper handler.
 */
public class VideoAdHelper {

     /**
      * Short JSON keys for ad responses; parseSuccess reads RESULT ("res").
      */
     public static final String ADCOUNT = "ac";

     public static final String RESULT = "res";
     public static final String MESSAGE = "mg";
     public static final String ROUTE = "ro";

     public static final String AD = "ad";
     public static final String ADTYPE = "at";
     public static final String ADID = "adi";
     public static final String ADSIZE = "as";
     public static final String ADLINK = "al";
     public static final String DOWNAPPNAME = "dan";
     public static final String DOWNAPPICON = "dai";
     public static final String DOWNPACKAGENAME = "dpn";
     public static final String XHTML = "xs";
     public static final String VIDEOSOURCE = "vs";
     public static final String VALIDCACHE = "vt";


	/**
	 * Ad type values; a paster ad (7) is accepted even without VAST XML or a video bean.
	 */
	public static final int VIDEO_ADS_NORMAL = 6;
	public static final int VIDEO_ADS_PASTER = 7;

	public static final int RESULT_CODE_OK = 1;
	public static final int RESULT_CODE_ERROR = 0;

	/**
	 * Action codes are distinct powers of two.
	 */
	public static final int AD_ACTION_WEB = 1;
	public static final int AD_ACTION_APP = 2;
	public static final int AD_ACTION_MAP = 4;
	public static final int AD_ACTION_SMS = 8;
	public static final int AD_ACTION_CALL = 32;

	/**
	 * Reports results to the handler as what-codes: 1 ad received, 2 failure, 6 activity class
	 * missing or permission check failed, 7 no network.
	 */
	public static class VideoAdRequestTask implements Runnable {

		private Context context = null;
		private String appId = null;
		private String posId = null;
		private int videoType = VIDEO_ADS_NORMAL;
		private VideoAdHandler handler = null;
		private String data = null;

		private String userAgent = "";

		/**
		 * Requests a new bid for the given video type.
		 */
		public VideoAdRequestTask(Context context, String appId, String posId,
				AdAgCallback videoReqCallback, int videoType) {
			super();
			this.userAgent = AdUtils.getUserAgent(context);
			this.appId = appId;
			this.posId = posId;
			this.context = context;
			this.videoType = videoType;
			this.handler = new VideoAdHandler(videoReqCallback);
		}

		/**
		 * Parses a response string that is already present instead of requesting one; videoType
		 * stays VIDEO_ADS_NORMAL.
		 */
		public VideoAdRequestTask(Context context, String appId, String posId,
				AdAgCallback videoReqCallback, String data) {
			super();
			this.userAgent = AdUtils.getUserAgent(context);
			this.appId = appId;
			this.posId = posId;
			this.context = context;
			this.data = data;
			this.handler = new VideoAdHandler(videoReqCallback);
		}

		/**
		 * True only when "res" equals 1; a missing field, invalid JSON or null input all give
		 * false.
		 */
		private static boolean parseSuccess(String result) {
			try {
				JSONObject obj = new JSONObject(result);
				int success = obj.optInt(RESULT, 0);
				return success == RESULT_CODE_OK;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return false;
		}
		
		
		/**
		 * The token is built last, from the bean after count and type are set.
		 */
		private AdRequestInfo buildApplyBean(Context context, String appId,
				String posId, int format, int adType, int requestCount) {
			AdRequestInfo applyAdBean = AdHelper.initCommonApplyBean(context,
					appId, posId, format, AdHelper.ROUTE_BID);
			applyAdBean.setAdCount(requestCount);
			applyAdBean.setAdType(adType);
			applyAdBean.setToken(AdUtils.makeBIDToken(applyAdBean));
			return applyAdBean;
		}

		
		/**
		 * Every handled outcome sends what-code 1 or 2, and exceptions are only printed. The
		 * finally block stores the current time under "req_time", including after early returns.
		 */
		private void requestAd(final String data) {
			Bundle bundle = new Bundle();
			try {
				String response = "";
				// A non-empty data string is used as the response, which skips the network check,
				// the interval check and the fetch.
				if (!TextUtils.isEmpty(data)) {
					response = data;
				} else {
					AdRequestInfo applyAdBean = buildApplyBean(context, appId, posId,
							998, videoType, 1);

					if (!AdUtils.isConnectInternet(context)) {
						bundle.putString("msg", "请检查网络是否流畅");
						sendMessages(handler, 2, bundle);
						return;
					} else {
						SharedPreferences sp = PrefsUtils.getSharedPreferences(context, "video_req");
					    if (sp!=null) {
							// Requests within 3000 ms of the stored time are refused. A missing
							// entry reads as 0, so the first request passes.
							long prev_time = sp.getLong("req_time", 0);
							long cur_time = System.currentTimeMillis();
							if (cur_time - prev_time <= 3000) {
								bundle.putString("msg", "请求间隔过短");
								sendMessages(handler, 2, bundle);
								return;
							}
					    }
					    
						response = AdUtils.getEncryptResponse(
								AdUtils.adbidAddr, AdHelper.getApplyInfoContent(applyAdBean),
								-1);
					}
				}

				AdUtils.logInfo(response);
				// A null fetch result is reported as GET_AD_ERROR.
				if (response == null) {
					bundle.putString("msg", "GET_AD_ERROR");
					sendMessages(handler, 2, bundle);
				} else {
					final boolean success = parseSuccess(response);
					VideoAdsBean adsBean = null;
					if (success) {
						AdResponse retAdBean = AdHelper.parseBIDOuterJson(response);
						// Only the first parsed ad is used.
						List<AdsBean> ads = (List<AdsBean>) (List) AdHelper.parseFromAds(retAdBean.getAds(), AdHelper.ROUTE_BID);
						if (ads == null || ads.isEmpty()) {
							bundle.putString("msg", "NO_FILL");
							sendMessages(handler, 2, bundle);
						} else {
							adsBean = (VideoAdsBean) ads.get(0);
							adsBean.setAppId(appId);
							adsBean.setRawData(response);
							// A non-paster ad must carry VAST XML or a video bean; otherwise it is
							// reported as GET_AD_FAILED.
							if (adsBean.getAdType() != VIDEO_ADS_PASTER
									&& TextUtils.isEmpty(adsBean.getVastXml())
									&& adsBean.getVideoBean() == null) {
								bundle.putString("msg", "GET_AD_FAILED");
								sendMessages(handler, 2, bundle);
							} else {
								bundle.putSerializable("adsBean", adsBean);
								sendMessages(handler, 1, bundle);
							}
						}
					} else {
						// When the result is not a success, the raw response becomes the failure
						// message, and any bean parsed from it is passed along.
						adsBean = AdHelper.getAdData(response, adsBean);
						bundle.putSerializable("adsBean", adsBean);
						bundle.putString("msg", response);
						AdHelper.getAdData(response, adsBean);
						sendMessages(handler, 2, bundle);
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			} finally {
			    PrefsUtils.commitSharedPreferencesValue(context, "video_req", "req_time", System.currentTimeMillis());
			}
		}

		/**
		 * A missing activity class makes Class.forName throw. The catch then sends code 6, the
		 * same code a failed permission check sends.
		 */
		@Override
		public void run() {
			try {
				if (!AdUtils.isConnectInternet(context)) {
					sendMessages(handler, 7, null);
				} else {
					Class.forName("com.kyview.AdViewVideoActivity");
					if (AdUtils.checkClickPermission(context,
							"com.kyview.AdViewVideoActivity",
							1)) {
						requestAd(data);
					} else {
						sendMessages(handler, 6, null);
					}
				}
			} catch (Throwable e) {
				sendMessages(handler, 6, null);
				e.printStackTrace();
			}
		}

	}

	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread posts the
	 * message.
	 */
	public static class VideoAdHandler extends Handler {

		/**
		 * Kept across messages. Codes 6 and 7 report whatever bean the last code 1 or 2 stored, or
		 * null before any.
		 */
		private VideoAdsBean adsBean;
		private AdAgCallback callback = null;

		public VideoAdHandler(AdAgCallback videoReqCallback) {
			super(Looper.getMainLooper());
			this.callback = videoReqCallback;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Bundle bundle = msg.getData();
				adsBean = (VideoAdsBean) bundle.getSerializable("adsBean");
				try {
					// Clipboard failures are swallowed so the callback still fires.
					AdUtils.copyToClipboard(adsBean.getCb());
				} catch (Exception e) {
				}
				if (callback != null) {
					callback.onReceivedVideo(adsBean, adsBean.getVideoValidTime());
				}
				break;
			case 2:
				try {
					bundle = msg.getData();
					adsBean = (VideoAdsBean) bundle.getSerializable("adsBean");
				} catch (Throwable e) {
					e.printStackTrace();
				}
				// A missing or empty message becomes "Unknow Error".
				String error = msg.getData().getString("msg");
				if (TextUtils.isEmpty(error)) {
					error = "Unknow Error";
				}
				if (callback != null) {
					callback.onFailedReceived(adsBean, 2,
							error);
				}
				break;
			case 6:
				if (callback != null) {
					callback.onFailedReceived(adsBean, 2,
							"VideoActivity NOT Found");
				}
				break;
			case 7:
				if (callback != null) {
					callback.onFailedReceived(adsBean, 2,
							"No Network");
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * A null bundle is allowed; getData() then returns an empty Bundle to the handler.
	 */
	public static void sendMessages(VideoAdHandler msgHandler, int num,
			Bundle bundle) {
		Message msg = new Message();
		msg.what = num;
		msg.setData(bundle);
		msgHandler.sendMessage(msg);
	}

}
