package com.obdavio;

/** The WeChat mini-program an ad opens. */
public class WechatExtInfo {
    public int type;
    public String userName;
    public String path;
    public String appId;
    public String extra;
}
