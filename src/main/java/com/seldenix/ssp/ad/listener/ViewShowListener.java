package com.seldenix.ssp.ad.listener;

/**
 * Told when a watched view starts or stops showing, and how long it has shown.
 */
public interface ViewShowListener {
    void onViewShowStatusChange(boolean showStatus);

    void onShowTimeDidChange(int time);
}
