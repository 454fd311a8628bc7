package com.jalnotra.ad.view.video.vast.model;

/**
 * The tracking events of a VAST linear creative, named as the "event" attribute gives them.
 */
public enum TRACKING_EVENTS_TYPE {
    creativeView, start, firstQuartile, midpoint, thirdQuartile, complete, mute, unmute, pause, rewind, resume,
    fullscreen, exitFullscreen, expand, collapse, acceptInvitation, acceptInvitationLinear, closeLinear, close,
    skip, progress
}
