package cj.mobile.listener;

public interface CJRewardListener {
    void onLoad();

    void onError(String code, String message);

    void onShow();

    void onClick();

    void onClose();

    void onVideoStart();

    void onVideoEnd();

    /** @param requestId MD5 of the request id and the reward secret */
    void onReward(String requestId);
}
