package cj.mobile.wm.common.nativepot;


public class AdBaseInfo {
    public String getAdLogoUrl() { return null; }
    public String getCrid() { return null; }
    public String getDesc() { return null; }
    public cj.mobile.wm.common.nativepot.DownloadAppInfo getDownloadAppInfo() { return null; }
    public String getImageUrl() { return null; }
    public java.util.List<String> getImageUrls() { return null; }
    public int getInteractionType() { return 0; }
    public int getMaterialType() { return 0; }
    public int getPictureHeight() { return 0; }
    public int getPictureWidth() { return 0; }
    public String getTitle() { return null; }
    public static class InteractionType {
        public static final int BROWSER = 1;
        public static final int DOWNLOAD = 2;
    }
    public static class MaterialType {
        public static final int HTML = 3;
        public static final int NORMAL = 1;
        public static final int VIDEO = 2;
    }
}
