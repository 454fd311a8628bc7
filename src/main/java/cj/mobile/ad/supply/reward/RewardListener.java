package cj.mobile.ad.supply.reward;

public interface RewardListener {
    void onLoad();

    void onShow(int tp, String uid);

    void onClick(int tp, String uid);

    void onClose();

    void onReward();

    void onVideoStart();

    void onVideoEnd();
}
