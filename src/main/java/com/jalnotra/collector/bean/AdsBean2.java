package com.jalnotra.collector.bean;

import android.view.View;

import java.io.Serializable;
import java.util.List;

/**
 * One ad as the server answers it: its creative, click action, tracking urls, bidding price and
 * the network slots (agDataBeanList) that serve it when the SDK does not render it itself.
 */
public class AdsBean2 implements Serializable {
    private int adType;
    private int adAct;
    private int alType;
    private String adId;
    private String appId;
    private String posId;
    private String adLink;
    private String adTitle;
    private String adText;
    private String adIcon;
    private String adImage;
    private String adBgColor;
    private String dPackageName;
    private String dAppName;
    private String fallback;
    private String deeplink;
    private String deepLinkControl;
    private String gdtConversionLink;
    private String[] saUrl;
    private String[] faUrl;
    private String[] iaUrl;
    private String[] dlSuc;
    private String[] dlFail;
    private String[] impUrls;
    private String[] cliUrls;
    private String aptAppId;
    private String aptOrgId;
    private String aptPath;
    private int aptType;
    private int action_down_x;
    private int action_down_y;
    private int action_up_x;
    private int action_up_y;
    private long actionDownTime = -999;
    private long actionUpTime = -999;
    private int adWidth;
    private int adHeight;
    private int realAdWidth = -1;
    private int realAdHeight = -1;
    private int cdt;
    private int cs = 1;
    private int ds = 1;
    private int ecpm;
    private String wurl;
    private String lurl;
    private long winPrice;
    private long lossPrice;
    private String lossReason;
    private String winPlatform;
    private int grayDisplay;
    private int videoValidTime;
    private String cb;
    private String vastXml;
    private int xmlType;
    private String rawData;
    private String sdkSource;
    private String data;
    private VideoBean videoBean;
    private transient NativeAdWrapper nativeAdBean;
    private List<AgDataBean2> agDataBeanList;
    private AgDataBean2 agDataBean;
    private transient View expressView;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdAct() {
        return adAct;
    }

    public void setAdAct(int adAct) {
        this.adAct = adAct;
    }

    public int getAlType() {
        return alType;
    }

    public void setAlType(int alType) {
        this.alType = alType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdText() {
        return adText;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdBgColor() {
        return adBgColor;
    }

    public void setAdBgColor(String adBgColor) {
        this.adBgColor = adBgColor;
    }

    public String getdPackageName() {
        return dPackageName;
    }

    public void setdPackageName(String dPackageName) {
        this.dPackageName = dPackageName;
    }

    public String getdAppName() {
        return dAppName;
    }

    public void setdAppName(String dAppName) {
        this.dAppName = dAppName;
    }

    public String getFallback() {
        return fallback;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeepLinkControl() {
        return deepLinkControl;
    }

    public void setDeepLinkControl(String deepLinkControl) {
        this.deepLinkControl = deepLinkControl;
    }

    public String getGdtConversionLink() {
        return gdtConversionLink;
    }

    public void setGdtConversionLink(String gdtConversionLink) {
        this.gdtConversionLink = gdtConversionLink;
    }

    public String[] getSaUrl() {
        return saUrl;
    }

    public void setSaUrl(String[] saUrl) {
        this.saUrl = saUrl;
    }

    public String[] getFaUrl() {
        return faUrl;
    }

    public void setFaUrl(String[] faUrl) {
        this.faUrl = faUrl;
    }

    public String[] getIaUrl() {
        return iaUrl;
    }

    public void setIaUrl(String[] iaUrl) {
        this.iaUrl = iaUrl;
    }

    public String[] getDlSuc() {
        return dlSuc;
    }

    public void setDlSuc(String[] dlSuc) {
        this.dlSuc = dlSuc;
    }

    public String[] getDlFail() {
        return dlFail;
    }

    public void setDlFail(String[] dlFail) {
        this.dlFail = dlFail;
    }

    public String[] getImpUrls() {
        return impUrls;
    }

    public void setImpUrls(String[] impUrls) {
        this.impUrls = impUrls;
    }

    public String[] getCliUrls() {
        return cliUrls;
    }

    public void setCliUrls(String[] cliUrls) {
        this.cliUrls = cliUrls;
    }

    public String getAptAppId() {
        return aptAppId;
    }

    public void setAptAppId(String aptAppId) {
        this.aptAppId = aptAppId;
    }

    public String getAptOrgId() {
        return aptOrgId;
    }

    public void setAptOrgId(String aptOrgId) {
        this.aptOrgId = aptOrgId;
    }

    public String getAptPath() {
        return aptPath;
    }

    public void setAptPath(String aptPath) {
        this.aptPath = aptPath;
    }

    public int getAptType() {
        return aptType;
    }

    public void setAptType(int aptType) {
        this.aptType = aptType;
    }

    public int getAction_down_x() {
        return action_down_x;
    }

    public void setAction_down_x(int action_down_x) {
        this.action_down_x = action_down_x;
    }

    public int getAction_down_y() {
        return action_down_y;
    }

    public void setAction_down_y(int action_down_y) {
        this.action_down_y = action_down_y;
    }

    public int getAction_up_x() {
        return action_up_x;
    }

    public void setAction_up_x(int action_up_x) {
        this.action_up_x = action_up_x;
    }

    public int getAction_up_y() {
        return action_up_y;
    }

    public void setAction_up_y(int action_up_y) {
        this.action_up_y = action_up_y;
    }

    public long getActionDownTime() {
        return actionDownTime;
    }

    public void setActionDownTime(long actionDownTime) {
        this.actionDownTime = actionDownTime;
    }

    public long getActionUpTime() {
        return actionUpTime;
    }

    public void setActionUpTime(long actionUpTime) {
        this.actionUpTime = actionUpTime;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public int getRealAdWidth() {
        return realAdWidth;
    }

    public void setRealAdWidth(int realAdWidth) {
        this.realAdWidth = realAdWidth;
    }

    public int getRealAdHeight() {
        return realAdHeight;
    }

    public void setRealAdHeight(int realAdHeight) {
        this.realAdHeight = realAdHeight;
    }

    public int getCdt() {
        return cdt;
    }

    public void setCdt(int cdt) {
        this.cdt = cdt;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public int getDs() {
        return ds;
    }

    public void setDs(int ds) {
        this.ds = ds;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public String getWurl() {
        return wurl;
    }

    public void setWurl(String wurl) {
        this.wurl = wurl;
    }

    public String getLurl() {
        return lurl;
    }

    public void setLurl(String lurl) {
        this.lurl = lurl;
    }

    public long getWinPrice() {
        return winPrice;
    }

    public void setWinPrice(long winPrice) {
        this.winPrice = winPrice;
    }

    public long getLossPrice() {
        return lossPrice;
    }

    public void setLossPrice(long lossPrice) {
        this.lossPrice = lossPrice;
    }

    public String getLossReason() {
        return lossReason;
    }

    public void setLossReason(String lossReason) {
        this.lossReason = lossReason;
    }

    public String getWinPlatform() {
        return winPlatform;
    }

    public void setWinPlatform(String winPlatform) {
        this.winPlatform = winPlatform;
    }

    public int getGrayDisplay() {
        return grayDisplay;
    }

    public void setGrayDisplay(int grayDisplay) {
        this.grayDisplay = grayDisplay;
    }

    public int getVideoValidTime() {
        return videoValidTime;
    }

    public void setVideoValidTime(int videoValidTime) {
        this.videoValidTime = videoValidTime;
    }

    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public String getVastXml() {
        return vastXml;
    }

    public void setVastXml(String vastXml) {
        this.vastXml = vastXml;
    }

    public int getXmlType() {
        return xmlType;
    }

    public void setXmlType(int xmlType) {
        this.xmlType = xmlType;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public String getSdkSource() {
        return sdkSource;
    }

    public void setSdkSource(String sdkSource) {
        this.sdkSource = sdkSource;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public NativeAdWrapper getNativeAdBean() {
        return nativeAdBean;
    }

    public void setNativeAdBean(NativeAdWrapper nativeAdBean) {
        this.nativeAdBean = nativeAdBean;
    }

    public List<AgDataBean2> getAgDataBeanList() {
        return agDataBeanList;
    }

    public void setAgDataBeanList(List<AgDataBean2> agDataBeanList) {
        this.agDataBeanList = agDataBeanList;
    }

    public AgDataBean2 getAgDataBean() {
        return agDataBean;
    }

    public void setAgDataBean(AgDataBean2 agDataBean) {
        this.agDataBean = agDataBean;
    }

    public View getExpressView() {
        return expressView;
    }

    public void setExpressView(View expressView) {
        this.expressView = expressView;
    }
}
