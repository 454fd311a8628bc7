package com.obdavio.adsdk.lib.interf;

import com.obdavio.AdItem;
import com.obdavio.adsdk.lib.model.AppInfo;
import com.obdavio.adsdk.lib.model.PtgImageInfo;

import java.util.ArrayList;
import java.util.List;

/** A loaded ad's material as the app reads it to render or report the ad: read off the server's ad item. */
public class AdvertData {
    private final AdItem item;

    public AdvertData(AdItem item) {
        this.item = item;
    }

    public String getTitle() { return item.title; }
    public String getDesc() { return item.description; }
    public String getMaterialId() { return item.adId; }
    public Object getAid() { return item.adId; }
    public int getAction() { return item.actionType; }
    public AppInfo getApp() { return item.appInfo; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }

    public String getButtonText() {
        return item.adConfig == null ? null : item.adConfig.buttonText;
    }

    public String getLogo() {
        return item.adConfig == null ? null : item.adConfig.iconUrl;
    }

    public List<PtgImageInfo> getImageList() {
        List<PtgImageInfo> list = new ArrayList<>();
        if (item.adConfig != null && item.adConfig.coverUrl != null) list.add(new PtgImageInfo(item.adConfig.coverUrl));
        return list;
    }
}
