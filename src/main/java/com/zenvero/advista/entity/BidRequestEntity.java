package com.zenvero.advista.entity;

/** One bid request: the slot, its scene and the load parameters. */
public class BidRequestEntity {
    public enum SpaceScene { splash, interstitial, reward, feeds }

    public String sposId;
    public SpaceScene scene;
    public String userId;
    public String extraInfo;
    public int width;
    public int height;
    public String appPackage;
}
