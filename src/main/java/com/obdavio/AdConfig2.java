package com.obdavio;

import java.util.List;

/** An ad's media settings: texts, images and its items. */
public class AdConfig2 {
    public String title;
    public String subtitle;
    public String iconUrl;
    public String coverUrl;
    public String buttonText;
    public String hint;
    public String footer;
    public List<ConfigItem> items;
    public ExtraConfig extra;
}
