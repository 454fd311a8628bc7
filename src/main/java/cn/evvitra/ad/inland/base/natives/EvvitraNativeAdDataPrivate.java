package cn.evvitra.ad.inland.base.natives;

import android.graphics.Bitmap;

import java.util.List;

/** A native ad's material as an adapter fills it in. Native type 1 image, 4 video. */
public class EvvitraNativeAdDataPrivate {
    private int price;
    private String title;
    private String description;
    private List<String> imgList;
    private Bitmap logoBitmap;
    private String adType;
    private int evvitraNativeType;

    public int getPrice() { return price; }
    public void setPrice(int v) { price = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getDescription() { return description; }
    public void setDescription(String v) { description = v; }
    public List<String> getImgList() { return imgList; }
    public void setImgList(List<String> v) { imgList = v; }
    public Bitmap getLogoBitmap() { return logoBitmap; }
    public void setLogoBitmap(Bitmap v) { logoBitmap = v; }
    public String getAdType() { return adType; }
    public void setAdType(String v) { adType = v; }
    public int getEvvitraNativeType() { return evvitraNativeType; }
    public void setEvvitraNativeType(int v) { evvitraNativeType = v; }
}
