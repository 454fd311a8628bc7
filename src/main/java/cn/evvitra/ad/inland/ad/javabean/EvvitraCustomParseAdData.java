package cn.evvitra.ad.inland.ad.javabean;

import java.util.List;

/** One of the mediation's own ads as its server sends it: images, video, size and text. */
public class EvvitraCustomParseAdData {
    public String adId;
    public String title;
    public String desc;
    public List<String> imgUrlList;
    public String videoUrl;
    public int videoWidth;
    public int videoHeight;
    public int videoDuration;
}
