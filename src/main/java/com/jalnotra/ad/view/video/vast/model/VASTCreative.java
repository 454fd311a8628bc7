package com.jalnotra.ad.view.video.vast.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A linear creative: its duration, skip offset, the media file picked to play, tracking events,
 * video clicks and icons.
 */
public class VASTCreative implements Serializable {
    private Integer duration;
    private int skipoffset = -1;
    private String pickedVideoUrl;
    private String pickedVideoType;
    private int pickedVideoWidth;
    private int pickedVideoHeight;
    private String pickedVideoPath;
    private boolean ready;
    private boolean failed;
    private VideoClickData videoClicks = new VideoClickData();
    private final HashMap<TRACKING_EVENTS_TYPE, List<String>> trackings = new HashMap<>();
    private final ArrayList<VASTIcon> vastIcons = new ArrayList<>();

    public Integer getDuration() { return duration; }
    public void setDuration(Integer v) { duration = v; }
    public int getSkipoffset() { return skipoffset; }
    public void setSkipoffset(int v) { skipoffset = v; }
    public String getPickedVideoUrl() { return pickedVideoUrl; }
    public void setPickedVideoUrl(String v) { pickedVideoUrl = v; }
    public String getPickedVideoType() { return pickedVideoType; }
    public void setPickedVideoType(String v) { pickedVideoType = v; }
    public int getPickedVideoWidth() { return pickedVideoWidth; }
    public void setPickedVideoWidth(int v) { pickedVideoWidth = v; }
    public int getPickedVideoHeight() { return pickedVideoHeight; }
    public void setPickedVideoHeight(int v) { pickedVideoHeight = v; }
    /** Local file of the picked media once downloaded. */
    public String getPickedVideoPath() { return pickedVideoPath; }
    public void setPickedVideoPath(String v) { pickedVideoPath = v; }
    public boolean isReady() { return ready; }
    public void setReady(boolean v) { ready = v; }
    public boolean isFailed() { return failed; }
    public void setFailed(boolean v) { failed = v; }
    public VideoClickData getVideoClicks() { return videoClicks; }
    public void setVideoClicks(VideoClickData v) { videoClicks = v; }
    public HashMap<TRACKING_EVENTS_TYPE, List<String>> getTrackings() { return trackings; }
    public ArrayList<VASTIcon> getVastIcons() { return vastIcons; }
}
