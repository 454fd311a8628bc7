/*
 * Routes a template event to one of three listeners by the event's runtime type and name.
 * dispatchEvent first calls handleEvent so the event fills its parsed fields from its bundle, then
 * reads those fields. ElementEvent names go to clickListener, ShowEvent names to showListener and
 * TemplateVideoEvent names to videoListener. The listeners are public fields that may be null, and
 * a null listener makes the matching event a no-op. Close, skip, six-element, mute and replay
 * controls ignore the touch_down phase, while click-type names and ad_click_cover are forwarded on
 * any phase.
 */
package com.seldenix.ssp.ad.core.template;

import android.graphics.Point;

import java.util.Objects;

public final class EventDispatcher {
    /**
     * Receives element actions, close, skip, mute, replay and six-element events.
     */
    public TemplateListeners.ElementListener clickListener;
    public TemplateListeners.ShowListener showListener;
    public TemplateListeners.VideoListener videoListener;

    public final void dispatchEvent(TemplateEvent event) {
        if (event == null) {
            return;
        }
        // handleEvent must run before the switch, because fields such as status, progress and
        // playTime are filled only there.
        event.handleEvent();
        if (event instanceof ElementEvent) {
            ElementEvent elementEvent = (ElementEvent) event;
            switch (elementEvent.eventName) {
                case "click":
                case "cta":
                case "adContainer":
                case "ctaContainer":
                case "interaction":
                    if (this.clickListener != null) {
                        // Start and end carry the touch down and release coordinates; e.g. a tap
                        // at (10,20) released at (12,21) gives start (10,20) and end (12,21).
                        Point start = new Point(elementEvent.startX, elementEvent.startY);
                        Point end = new Point(elementEvent.endX, elementEvent.endY);
                        this.clickListener.onElementAction(elementEvent.eventName, start, end, elementEvent.bundle);
                    }
                    // Every element case returns, so the show and video branches are never reached
                    // for an ElementEvent.
                    return;
                case "close":
                    // These controls only react once the touch is released
                    if (Objects.equals("touch_down", elementEvent.bundle.getString("touchType"))) {
                        return;
                    }
                    if (this.clickListener != null) {
                        this.clickListener.onClose(elementEvent.bundle);
                    }
                    return;
                case "skip":
                    if (Objects.equals("touch_down", elementEvent.bundle.getString("touchType"))) {
                        return;
                    }
                    if (this.clickListener != null) {
                        this.clickListener.onSkip(elementEvent.bundle);
                    }
                    return;
                case "sixElements":
                    if (Objects.equals("touch_down", elementEvent.bundle.getString("touchType"))) {
                        return;
                    }
                    if (this.clickListener != null) {
                        this.clickListener.onSixElements(elementEvent.buildSixElements());
                    }
                    return;
                case "mute":
                    if (Objects.equals("touch_down", elementEvent.bundle.getString("touchType"))) {
                        return;
                    }
                    if (this.clickListener != null) {
                        // Passes true only when selected is 1; any other value, including a
                        // missing key read as 0, passes false.
                        this.clickListener.onMuteChanged(elementEvent.bundle.getInt("selected", 0) == 1);
                    }
                    return;
                // Unlisted names fall back to the element's target. replay acts only on release,
                // and ad_click_cover is forwarded as an element action named by its target. Other
                // targets are ignored.
                default:
                    if ("replay".equals(elementEvent.getTarget())) {
                        if (Objects.equals("touch_down", elementEvent.bundle.getString("touchType"))) {
                            return;
                        }
                        if (this.clickListener != null) {
                            this.clickListener.onReplay();
                        }
                    } else if ("ad_click_cover".equals(elementEvent.getTarget()) && this.clickListener != null) {
                        Point start = new Point(elementEvent.startX, elementEvent.startY);
                        Point end = new Point(elementEvent.endX, elementEvent.endY);
                        this.clickListener.onElementAction(elementEvent.getTarget(), start, end, elementEvent.bundle);
                    }
                    return;
            }
        } else if (event instanceof ShowEvent) {
            ShowEvent showEvent = (ShowEvent) event;
            switch (event.eventName) {
                case "showStatusDidChange":
                    if (this.showListener != null) {
                        // One status event covers both directions: showing true calls onShow with
                        // the bundle, and false calls onHide.
                        if (showEvent.showing) {
                            this.showListener.onShow(showEvent.bundle);
                        } else {
                            this.showListener.onHide();
                        }
                    }
                    break;
                case "showTimeDidChange":
                    if (this.showListener != null) {
                        this.showListener.onShowTimeChanged(showEvent.showTime, event.bundle);
                    }
                    break;
                case "showVisibleRatioChange":
                    if (this.showListener != null) {
                        this.showListener.onVisibleRatioChanged(showEvent.visibleRatio);
                    }
                    break;
                default:
                    break;
            }
        } else if (event instanceof TemplateVideoEvent) {
            TemplateVideoEvent videoEvent = (TemplateVideoEvent) event;
            switch (event.eventName) {
                case "statusDidChange":
                    if (this.videoListener != null) {
                        // The status comes from handleEvent's mapping of the bundle's int code.
                        // UNKNOWN, which includes codes outside the mapped range, falls to default
                        // and notifies nothing.
                        switch (videoEvent.status) {
                            case READY:
                                this.videoListener.onReady(videoEvent.bundle);
                                return;
                            case PLAYING:
                                this.videoListener.onPlay();
                                return;
                            case PAUSE:
                                this.videoListener.onPause();
                                return;
                            case FINISH:
                                this.videoListener.onFinish();
                                return;
                            case ERROR:
                                // errorCode is read from the bundle only for status 5, so it is
                                // filled whenever ERROR is reported here.
                                this.videoListener.onError(videoEvent.errorCode);
                                return;
                            default:
                                return;
                        }
                    }
                    break;
                case "progressDidChange":
                    if (this.videoListener != null) {
                        this.videoListener.onProgressChanged(videoEvent.progress);
                    }
                    break;
                case "playTimeDidChange":
                    if (this.videoListener != null) {
                        this.videoListener.onPlayTimeChanged(videoEvent.playTime);
                    }
                    break;
                case "videoClick":
                    if (this.videoListener != null) {
                        this.videoListener.onVideoClick();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
