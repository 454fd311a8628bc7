package com.teltalor.sdk.datasource.bean;

/**
 * The ad networks that a position's ad sources name, by the code the position config gives.
 */
public enum SdkEnum {
    TYPE_CSJ("csj", "穿山甲"),
    TYPE_CSJ_GroMore("csj_gromore", "穿山甲GroMore"),
    TYPE_CSJ_MEDIA("csj_media", "穿山甲短剧"),
    TYPE_GDT("gdt", "广点通"),
    TYPE_KS("ks", "快手"),
    TYPE_BD("bd", "百度"),
    TYPE_SigMob("sigmob", "Sigmob"),
    TYPE_TopOnSDK("topon", "TopOn"),
    TYPE_YouT("yout", "YouT"),
    TYPE_TianXuanDK("tianxuan", "天选"),
    TYPE_MiPaiSDK("mipai", "米派"),
    TYPE_ZCSDK("zc", "众乘"),
    TYPE_MaiMengSDK("maimeng", "麦萌"),
    TYPE_MagicSDK("magic", "Magic"),
    TYPE_KYSDK("ky", "快游"),
    TYPE_JD("jd", "京东"),
    TYPE_TapTap("taptap", "TapTap"),
    TYPE_DM("dm", "DM"),
    TYPE_JuT("jut", "JuT"),
    TYPE_AdVista("advista", "AdVista"),
    TYPE_HX("hx", "HX"),
    TYPE_JiaTou("jiatou", "JiaTou"),
    TYPE_MilaVex("milavex", "MilaVex"),
    TYPE_BeiZi("beizi", "倍孜"),
    TYPE_MeiShu("meishu", "美数"),
    TYPE_FunLink("funlink", "FunLink");

    private final String code;
    private final String content;

    SdkEnum(String code, String content) {
        this.code = code;
        this.content = content;
    }

    public String getCode() { return code; }

    public String getContent() { return content; }

    /** The network of a code, or null for a code no network has. */
    public static SdkEnum get(String code) {
        for (SdkEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
