/*
 * Data holder for one ad's text and images. The string fields start as empty strings, so getters
 * return "" until set, while imgList starts null. Setters store exactly what they are given,
 * including null and the same list reference, and toString prints a null list as "null".
 */
package com.bririvan.sdk.platform.bean;

import java.util.List;

public class DMAdInfo {


    private String id = "";

    /**
     * 广告标题
     */
    private String adTitle = "";
    /**
     * 广告描述
     */
    private String adDesc = "";

    /**
     * 广告logo地址
     */
    private String adLogo = "";


    private List<String> imgList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdLogo() {
        return adLogo;
    }

    public void setAdLogo(String adLogo) {
        this.adLogo = adLogo;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public String toString() {
        return "AdInfo{" +
                "id='" + id + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", adDesc='" + adDesc + '\'' +
                ", adLogo='" + adLogo + '\'' +
                ", imgList=" + imgList +
                '}';
    }
}
