package cj.mobile.wm.common.nativepot;


public class BaseInfo {
    public String getCrid() { return null; }
    public String getDesc() { return null; }
    public String getImageUrl() { return null; }
    public int getMaterialType() { return 0; }
    public String getTitle() { return null; }
}
