/*
 * Wraps one fetched native ad for the app. Setters fill display fields such as the title, images,
 * icon sizes and duration, and also store the raw ad object, the AdAdapter that produced it and a
 * type string. Rendering, video control, price notices and impression reporting all hand the
 * stored ad to that adapter, so setAd, setAdapter and setType come first. The type "9999" switches
 * several calls onto another path: win and loss prices go to the adapter, express rendering passes
 * the current view instead of the ad, and impressions are reported. Render, report and notify
 * calls catch any Throwable and only print it.
 */
package com.jalnotra.collector.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.adapter.native_adapter.BidNativeAdapter;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.List;

/**
 * 原生广告获取后的包装类
 */
public class NativeAdWrapper implements NativeAd {

    /**
     * 广告类型标识
     */
	private int adType;

	/**
	 * 广告的APP名称
	 */
	private String appName;

	/**
	 * 广告上的广告标识, 图片
	 */
	private String adFlagIcon;

	/**
	 * 广告上的广告标识, 文字
	 */
	private String adFlagLogo;

	/**
	 * 广告的描述
	 */
	private String description;

	/**
	 * 第二描述
	 */
	private String sec_description;

	/**
	 * 广告的标题
	 */
	private String title;

	/**
	 * 广告的图片，大图地址
	 */
	private String adImage;

	/**
	 * 广告的Icon，小图地址
	 */
	private String adIcon;

	/**
	 * 广告的视频地址
	 */
	private String videoUrl;

	/**
	 * 图标地址
	 */
	private String iconUrl;

	/**
	 * 视频预加载图片url
	 */
	private String preImgUrl;

	private String endHtml;

	/**
	 * 结束页面的地址
	 */
	private String endHtmlUrl;

	/**
     * 广告id
     */
    private int adId;

	/**
     * 广告的图片显示宽度
     */
	private int imageWidth;

	/**
     * 广告的图片显示高度
     */
	private int imageHeight;

	/**
     * 广告图标显示宽度
     */
	private int iconWidth;

	/**
     * 广告图标显示高度
     */
	private int iconHieght;

	/**
     * 广告视频时长
     */
	private int duration;


	/**
	 * Holds the view built by renderExpressNativeAd or set directly. For type "9999" it is also
	 * the input handed back to the adapter on the next express render.
	 */
	private View nativeView;



	/*
	 * 多图广告的图片List
	 */
	private List<String> imageList;

	/**
	 * The raw ad from the adapter, typed as Object. getPrice, reportVideoStatus and
	 * notifyLossReason cast it to AdsBean2, so those methods need it to be that class.
	 */
	private Object ad;
	
	private AdAdapter adapter;
	/**
	 * Compared by value with "9999", and with "1006" in reportImpression. A null type makes those
	 * comparisons throw, and the surrounding catch blocks absorb the exception.
	 */
	private String type;
	/**
	 * 当前广告位置
	 */
	private int currentPosition;

	/**
	 * Supplies impression URLs for reportImpression. When it is null, only the adapter reports.
	 */
	private AgDataBean2 agDataBean;

	public NativeAdWrapper() {
	}

	public void videoResume() {
		// Only ad is checked, so adapter must be set whenever ad is. Unlike the render methods,
		// there is no exception handling here.
		if (ad != null) {
			adapter.videoResume(ad);
		}
	}

	public void videoStop() {
		if (ad != null) {
			adapter.videoStop(ad);
		}
	}

	/**
	 * 渲染视频广告
	 */
	public void renderVideoAd(ViewGroup rel) {
		AdUtils.logInfo("renderNativeAd");
		try {
			if (ad != null) {
				adapter.renderVideoAd(ad, rel);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param rel                广告容器
	 * @param nativeClickViews   广告可点击view集合
	 * @param adNativeEventLisnr 监听
	 */
	public void renderNativeAd(ViewGroup rel, List<View> nativeClickViews, AdNativeInteractionListener adNativeEventLisnr) {
		AdUtils.logInfo("renderNativeAd");
		try {
			if (ad != null) {
				adapter.renderNativeAd(ad, rel, nativeClickViews, adNativeEventLisnr);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void reportVideoStatus(Context context, int status) {
		try {
			if (ad != null) {
				adapter.reportVideoStatus(context, (AdsBean2) ad, status);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/**
     * 渲染自定义模板Native广告
     * @param adNativeEventLisnr 监听
     */
	public void renderExpressNativeAd(AdNativeInteractionListener adNativeEventLisnr) {
		try {
			// Nothing happens without a listener. For type "9999" the adapter receives the current
			// nativeView instead of ad, and whatever it returns replaces nativeView, readable
			// later through getNativeView.
			if (adNativeEventLisnr != null)
				nativeView = adapter.renderExpressNativeAd(type.equals("9999") ? nativeView : ad, adNativeEventLisnr);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
     * 设置Native 模板样式
     */
	@Override
  	public void setNativeType(int nativeType) {
		try {
			// Checks adapter only, because the style goes to the adapter itself rather than with
			// ad. The call is ignored when no adapter is set.
			if (adapter != null) {
				adapter.setNativeType(nativeType);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	public void notifyWinPrice(long winprice) {
		try {
			// Only type "9999" forwards the winning price; other types ignore the call.
			if (type.equals("9999")) {
				adapter.notifyWinPrice(ad, winprice);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void notifyLossReason(AdLossInfo adLossInfo) {
		// The loss price, reason and winning platform are written onto the AdsBean2 for every type
		// before the type check. A non-AdsBean2 ad therefore stops the method here, and nothing
		// reaches the adapter.
		try {
			((AdsBean2) ad).setLossPrice(adLossInfo.getWinPrice());
			((AdsBean2) ad).setLossReason(adLossInfo.getLossReason());
			((AdsBean2) ad).setWinPlatform(adLossInfo.getWinPlatform());
			// Only type "9999" also passes the winning price to the adapter.
			if (type.equals("9999")) {
				adapter.notifyLossPrice(ad, adLossInfo.getWinPrice());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/**
	 * 自渲染广告注册展示事件调用
	 */
	public void reportImpression(View container) {
		try {
			// A missing ad is logged and nothing is reported.
			if (ad == null) {
				AdUtils.logInfo("object is null");
				return;
			}
			// Runs only for type "9999"; every other type, including "1006", reports nothing here.
			if (!type.equals("1006") && type.equals("9999")) {
				if (agDataBean != null) {
					// Appends the position suffix only when currentPosition is non-zero. Position
					// 0 sends the URLs unchanged, and position 3 appends "&sufid=3".
					AdClickHelper.reportOtherUrls(agDataBean.getImpUrls() + (currentPosition == 0 ? "" : ("&sufid=" + currentPosition)));
				}
				((BidNativeAdapter) adapter).reportImpression(container, ad);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getAdType() {
		return adType;
	}

	@Override
	public long getPrice() {
		// Reads ecpm from the AdsBean2 outside any try block, so a null or other-typed ad throws
		// to the caller.
		return ((AdsBean2) ad).getEcpm();
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	/**
	 * Read only by reportImpression, which uses it for the sufid suffix.
	 */
	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public AgDataBean2 getAgDataBean() {
		return agDataBean;
	}

	public void setAgDataBean(AgDataBean2 agDataBean) {
		this.agDataBean = agDataBean;
	}

	public View getNativeView() {
		return nativeView;
	}

	@Override
	public String getdAppName() {
		return appName;
	}

	@Override
	public String getAdFlagIcon() {
		return adFlagIcon;
	}

	public String getAdFlagLogo() {
		return adFlagLogo;
	}

	public String getSec_description() {
		return sec_description;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getAdImage() {
		return adImage;
	}

	@Override
	public String getAdIcon() {
		return adIcon;
	}

	@Override
	public String getVideoUrl() {
		return videoUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getPreImgUrl() {
		return preImgUrl;
	}

	public String getEndHtml() {
		return endHtml;
	}

	@Override
	public String getEngHtmlUrl() {
		// getEngHtmlUrl, from the interface, returns endHtmlUrl.
		return endHtmlUrl;
	}

	@Override
	public List<String> getImageList() {
		return imageList;
	}


	@Override
	public int getImageWidth() {
		return imageWidth;
	}

	@Override
	public int getImageHeight() {
		return imageHeight;
	}

	@Override
	public int getIconWidth() {
		return iconWidth;
	}

	@Override
	public int getIconHieght() {
		return iconHieght;
	}

	@Override
	public int getDuration() {
		return duration;
	}

	public void setdAppName(String dAppName) {
		this.appName = dAppName;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public int getAdId() {
		return adId;
	}

	public void setAdFlagIcon(String adFlagIcon) {
		this.adFlagIcon = adFlagIcon;
	}

	public void setAdFlagLogo(String adFlagLogo) {
		this.adFlagLogo = adFlagLogo;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSec_description(String sec_description) {
		this.sec_description = sec_description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAdImage(String adImage) {
		this.adImage = adImage;
	}

	public void setAdIcon(String adIcon) {
		this.adIcon = adIcon;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setPreImgUrl(String preImgUrl) {
		this.preImgUrl = preImgUrl;
	}

	public void setEndHtml(String endHtml) {
		this.endHtml = endHtml;
	}

	public void setEndHtmlUrl(String endHtmlUrl) {
		this.endHtmlUrl = endHtmlUrl;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setIconWidth(int iconWidth) {
		this.iconWidth = iconWidth;
	}

	public void setIconHieght(int iconHieght) {
		this.iconHieght = iconHieght;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setNativeView(View nativeView) {
		this.nativeView = nativeView;
	}

	public void setImageList(List<String> imageList) {
		this.imageList = imageList;
	}

	/**
	 * Stores the ad without a type check. The casts to AdsBean2 happen later in getPrice,
	 * reportVideoStatus and notifyLossReason.
	 */
	public void setAd(Object ad) {
		this.ad = ad;
	}


	/**
	 * Must be a BidNativeAdapter when type is "9999", because reportImpression casts it to that
	 * class.
	 */
	public void setAdapter(AdAdapter adapter) {
		this.adapter = adapter;
	}

	public void setType(String type) {
		this.type = type;
	}
}
