/*
 * Holds one ad's data as a serializable bean of plain fields, each reached through a getter and
 * setter pair that stores or returns the value unchanged. The fields fall into groups: price and
 * counters, deep-link URLs with success and failure URL lists, end-page content, and icon text and
 * timing. The constructor sets defaults for three fields, and every other field stays null until
 * it is set, so readers must allow for null.
 */
package com.jalnotra.collector.bean;

import java.io.Serializable;

public class AdInfo2 implements Serializable {
	private String wurl;
	private Integer price;
	private Integer cdt;
	private Integer cnl;

	private String gdt_conversion_link;
	private String deepLink;
	private String deepLinkControl;
	/**
	 * The success and failure URL lists are plain arrays. The getters hand back the same array
	 * object, so a caller that edits an element also changes this bean.
	 */
	private String[] dlSucUrl;
	private String[] dlFailUrl;
	
	private Integer alType;
	private Integer endType;
	private String endUrl;
	private Integer adAct;
	private String adIconUrl;
	private String adLogoUrl;
	/**
	 * Three more URL arrays, shared by reference the same way as the lists above. They are null
	 * until set, not empty arrays.
	 */
	private String[] faUrl;
	private String[] saUrl;
	private String[] iaUrl;
	
	private String endPageHtml;
	private String endPageImage;
	private String endPageIconUrl;
	private String endPageDesc;
	private String endPageTitle;
	private String endPageText;
	private String endPageLink;
	private String iconUrl;
	private String title;
	private String desc;
	/**
	 * The icon timing values are boxed Integers with no default, so unboxing them before a setter
	 * has run throws a NullPointerException.
	 */
	private Integer iconStartTime;
	private Integer iconEndTime;
	private String iconButtonText;
	private String endHtmlHeader;
	
	/**
	 * adAct and alType start at 0 and price starts at -1, so these three are not null on a fresh
	 * object. The other Integer fields (cdt, cnl, endType, iconStartTime, iconEndTime) start as
	 * null.
	 */
	public AdInfo2(){
		 adAct=0;
		 alType=0;
		 setPrice(-1);
	}
	public String getWurl() {
		return wurl;
	}
	public void setWurl(String wurl) {
		this.wurl = wurl;
	}
	public Integer getPrice() {
		return price;
	}
	/**
	 * Accepts null, which replaces the -1 default. No range check is made.
	 */
	public void setPrice(Integer price) {
		this.price = price;
	}
	public Integer getCdt() {
		return cdt;
	}
	public void setCdt(Integer cdt) {
		this.cdt = cdt;
	}
	public Integer getCnl() {
		return cnl;
	}
	public void setCnl(Integer cnl) {
		this.cnl = cnl;
	}
	/**
	 * The accessors keep the field's underscore, so the bean property name is gdt_conversion_link.
	 */
	public String getGdt_conversion_link() {
		return gdt_conversion_link;
	}
	public void setGdt_conversion_link(String gdt_conversion_link) {
		this.gdt_conversion_link = gdt_conversion_link;
	}
	public String getDeepLink() {
		return deepLink;
	}
	public void setDeepLink(String deeplink) {
		this.deepLink = deeplink;
	}
	/**
	 * This accessor pair is named DeepLinkCtrl while the field is deepLinkControl, so bean
	 * introspection sees a property called deepLinkCtrl rather than deepLinkControl.
	 */
	public String getDeepLinkCtrl() {
		return deepLinkControl;
	}
	public void setDeepLinkCtrl(String deepLinkCtrl) {
		this.deepLinkControl = deepLinkCtrl;
	}
	public String[] getDlSucUrl() {
		return dlSucUrl;
	}
	/**
	 * Stores the caller's array without copying it; passing null clears it.
	 */
	public void setDlSucUrl(String[] dlSucUrl) {
		this.dlSucUrl = dlSucUrl;
	}
	public String[] getDlFailUrl() {
		return dlFailUrl;
	}
	public void setDlFailUrl(String[] dlFailUrl) {
		this.dlFailUrl = dlFailUrl;
	}
	public Integer getAlType() {
		return alType;
	}
	public void setAlType(Integer alType) {
		this.alType = alType;
	}
	public Integer getEndType() {
		return endType;
	}
	public void setEndType(Integer endType) {
		this.endType = endType;
	}
	public String getEndUrl() {
		return endUrl;
	}
	public void setEndUrl(String endUrl) {
		this.endUrl = endUrl;
	}
	public Integer getAdAct() {
		return adAct;
	}
	public void setAdAct(Integer adAct) {
		this.adAct = adAct;
	}
	public String getAdIconUrl() {
		return adIconUrl;
	}
	public void setAdIconUrl(String adIconUrl) {
		this.adIconUrl = adIconUrl;
	}
	public String getAdLogoUrl() {
		return adLogoUrl;
	}
	public void setAdLogoUrl(String adLogoUrl) {
		this.adLogoUrl = adLogoUrl;
	}
	public String[] getFaUrl() {
		return faUrl;
	}
	public void setFaUrl(String[] faUrl) {
		this.faUrl = faUrl;
	}
	public String[] getSaUrl() {
		return saUrl;
	}
	public void setSaUrl(String[] saUrl) {
		this.saUrl = saUrl;
	}
	public String[] getIaUrl() {
		return iaUrl;
	}
	public void setIaUrl(String[] iaUrl) {
		this.iaUrl = iaUrl;
	}
	public String getEndPageHtml() {
		return endPageHtml;
	}
	public void setEndPageHtml(String endPageHtml) {
		this.endPageHtml = endPageHtml;
	}
	public String getEndPageImage() {
		return endPageImage;
	}
	public void setEndPageImage(String endPageImage) {
		this.endPageImage = endPageImage;
	}
	public String getEndPageIconUrl() {
		return endPageIconUrl;
	}
	public void setEndPageIconUrl(String endPageIconUrl) {
		this.endPageIconUrl = endPageIconUrl;
	}
	public String getEndPageDesc() {
		return endPageDesc;
	}
	public void setEndPageDesc(String endPageDesc) {
		this.endPageDesc = endPageDesc;
	}
	public String getEndPageTitle() {
		return endPageTitle;
	}
	public void setEndPageTitle(String endPageTitle) {
		this.endPageTitle = endPageTitle;
	}
	public String getEndPageText() {
		return endPageText;
	}
	public void setEndPageText(String endPageText) {
		this.endPageText = endPageText;
	}
	public String getEndPageLink() {
		return endPageLink;
	}
	public void setEndPageLink(String endPageLink) {
		this.endPageLink = endPageLink;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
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
	public Integer getIconStartTime() {
		return iconStartTime;
	}
	public void setIconStartTime(Integer iconStartTime) {
		this.iconStartTime = iconStartTime;
	}
	public Integer getIconEndTime() {
		return iconEndTime;
	}
	public void setIconEndTime(Integer iconEndTime) {
		this.iconEndTime = iconEndTime;
	}
	public String getIconButtonText() {
		return iconButtonText;
	}
	public void setIconButtonText(String iconButtonText) {
		this.iconButtonText = iconButtonText;
	}
	public String getEndHtmlHeader() {
		return endHtmlHeader;
	}
	public void setEndHtmlHeader(String endHtmlHeader) {
		this.endHtmlHeader = endHtmlHeader;
	}
}
