package cn.evvitra.ad.inland.base.javabean;

/** What an adapter reports of the ad it loaded: price and material. */
public class EvvitraReportMaterialBean {
    private String s_price;
    private String title;
    private String descripition;
    private String img_url;

    public String getS_price() { return s_price; }
    public void setS_price(String v) { s_price = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getDescripition() { return descripition; }
    public void setDescripition(String v) { descripition = v; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String v) { img_url = v; }
}
