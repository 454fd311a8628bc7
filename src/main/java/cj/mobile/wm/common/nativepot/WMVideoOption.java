/*
 * Two playback flags, both false by default, with setters that return this so calls can be
 * chained.
 */
package cj.mobile.wm.common.nativepot;

public class WMVideoOption {

    //是否自动播放
    public boolean isAutoPlay;
    //是否静音
    public boolean isSilence;


    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public boolean isSilence() {
        return isSilence;
    }

    public WMVideoOption setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        return this;
    }

    public WMVideoOption setSilence(boolean silence) {
        isSilence = silence;
        return this;
    }
}
