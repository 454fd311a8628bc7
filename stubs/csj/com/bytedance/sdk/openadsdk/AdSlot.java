/*
 * Stand-in for the CSJ ad SDK's AdSlot: what one ad request asks for.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private String codeId;
    private String userID;
    private String mediaExtra;
    private int orientation;
    private MediationAdSlot mediationAdSlot;
    private String userData;
    private int adCount = 1;
    private float expressWidth;
    private float expressHeight;

    public String getCodeId() { return codeId; }
    public String getUserID() { return userID; }
    public String getMediaExtra() { return mediaExtra; }
    public int getOrientation() { return orientation; }
    public MediationAdSlot getMediationAdSlot() { return mediationAdSlot; }
    public String getUserData() { return userData; }
    public int getAdCount() { return adCount; }
    public float getExpressViewAcceptedWidth() { return expressWidth; }
    public float getExpressViewAcceptedHeight() { return expressHeight; }
    /** The slot's extra parameters (text) for the mediated network: the app sets none here. */
    public String getExt() { return null; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setUserID(String userID) { slot.userID = userID; return this; }
        public Builder setMediaExtra(String mediaExtra) { slot.mediaExtra = mediaExtra; return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { slot.mediationAdSlot = mediationAdSlot; return this; }
        public Builder setUserData(String userData) { slot.userData = userData; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = width; slot.expressHeight = height; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public AdSlot build() { return slot; }
    }

    // members the CJ library calls
    public int getImgAcceptedWidth() { return 0; }
    public int getImgAcceptedHeight() { return 0; }
}
