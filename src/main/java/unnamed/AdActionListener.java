/*
 * Receives click, show, failure, close, video-complete and reward events from the ad forwarders.
 */
package unnamed;

public interface AdActionListener {
    void onClick();

    void onShow();

    void onShowFail(String error);

    void onAdClose();

    void onVideoComplete();

    void onRewardVerify();
}
