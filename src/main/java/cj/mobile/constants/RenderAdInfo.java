package cj.mobile.constants;

import java.util.List;

/**
 * What a self-render ad shows, filled by the network adapter and read by the app through
 * CJRenderNative.getRenderAdInfo. adType: 1 one image, 2 video, 3 several images.
 */
public class RenderAdInfo {
    private String title = "";
    private String desc = "";
    private String imgUrl = "";
    private List<String> imgListUrls;
    private String adIconUrl = "";
    private int adType;
    private String buttonText = "";
    private String appName = "";
    private String appIconUrl = "";
    private String appVersionName = "";
    private String appAuthorName = "";
    private int imgWidth;
    private int imgHeight;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<String> getImgListUrls() {
        return imgListUrls;
    }

    public void setImgListUrls(List<String> imgListUrls) {
        this.imgListUrls = imgListUrls;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppAuthorName() {
        return appAuthorName;
    }

    public void setAppAuthorName(String appAuthorName) {
        this.appAuthorName = appAuthorName;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }
}
