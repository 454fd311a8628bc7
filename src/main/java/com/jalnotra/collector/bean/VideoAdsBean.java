package com.jalnotra.collector.bean;

import java.io.Serializable;

/**
 * A video ad as the video request parses it.
 */
public class VideoAdsBean extends AdsBean implements Serializable {

}
