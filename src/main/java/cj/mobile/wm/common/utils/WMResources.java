package cj.mobile.wm.common.utils;


public class WMResources {
    public static android.content.res.Resources resources;
}
