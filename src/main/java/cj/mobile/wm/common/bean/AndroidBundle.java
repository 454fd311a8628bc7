package cj.mobile.wm.common.bean;


public class AndroidBundle {
    public String getValue() { return null; }
}
