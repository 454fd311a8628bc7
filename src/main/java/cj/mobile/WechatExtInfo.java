package cj.mobile;


public class WechatExtInfo {
    public static Object appId;
    public static Object extra;
    public static Object path;
    public static Object type;
    public static Object userName;
}
