/*
 * Serializable result of an ad request, holding a status code, message, count, ad payload string,
 * source and type numbers, and a map from string keys to string arrays. Setters store values as
 * given, except setPLC, which substitutes a default for an empty string.
 */
package com.jalnotra.collector.bean;

import java.io.Serializable;
import java.util.HashMap;

public class AdResponse implements Serializable {
	private int count = 0;
	private int result = 0;
	private String msg = "";
	/**
	 * ads alone starts as null; the other strings start empty.
	 */
	private String ads = null;
	private String cb = "";
	private String plc = "";
	private int adSource = 0;
	private int adType = 0;

	private HashMap<String, String[]> adMap;
	/**
	 * The map is exposed under the name Ae, and callers get the same map object rather than a
	 * copy.
	 */
	public HashMap<String, String[]> getAe() {
		return adMap;
	}

	public void setAe(HashMap<String, String[]> ae) {
		this.adMap = ae;
	}

	public String getCb() {
		return cb;
	}

	public void setCb(String cb) {
		this.cb = cb;
	}

	public String getPLC() {
		return plc;
	}

	public void setPLC(String config) {
		// An empty config becomes {"state":0}. A null config throws a NullPointerException from
		// isEmpty.
		if (config.isEmpty()) {
			this.plc = "{\"state\":0}";
		} else {
			this.plc = config;
		}
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public int getAdSource() {
		return adSource;
	}

	public void setAdSource(int adSource) {
		this.adSource = adSource;
	}

	public String getAds() {
		return ads;
	}

	public void setAds(String ads) {
		this.ads = ads;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
