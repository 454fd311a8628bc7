package cn.evvitra.ad.inland.base.javabean;

/**
 * What a network adapter loads with: the network's slot id, size, sound and image settings; it
 * also carries back what the adapter reports of its ad.
 */
public class EvvitraAdapterADConfig {
    private final String slotID;
    private final float width;
    private final float height;
    private final int videoVoice;
    private final int imageScale;
    private String adTitle;
    private String adnMaterialUrl;
    private EvvitraReportMaterialBean evvitraReportMaterialBean;

    public EvvitraAdapterADConfig(String slotID, float width, float height, int videoVoice, int imageScale) {
        this.slotID = slotID;
        this.width = width;
        this.height = height;
        this.videoVoice = videoVoice;
        this.imageScale = imageScale;
    }

    public String getSlotID() { return slotID; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    /** 0 muted, 1 with sound. */
    public int getVideoVoice() { return videoVoice; }
    /** 1 center crop, 2 fit xy, 3 fit center, 4 height center crop, 5 fit start. */
    public int getImageScale() { return imageScale; }
    public String getAdTitle() { return adTitle; }
    public void setAdTitle(String v) { adTitle = v; }
    public String getAdnMaterialUrl() { return adnMaterialUrl; }
    public void setAdnMaterialUrl(String v) { adnMaterialUrl = v; }
    public EvvitraReportMaterialBean getEvvitraReportMaterialBean() { return evvitraReportMaterialBean; }
    public void setEvvitraReportMaterialBean(EvvitraReportMaterialBean v) { evvitraReportMaterialBean = v; }
}
