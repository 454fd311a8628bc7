// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: what a reward channel adapter tells the host.
package xyz.adscope.amps.ad.reward.adapter;

public interface AMPSRewardVideoAdAdapterListener {
    void onAdLoad();

    void onAdFailed(String code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdDismiss();

    void onRewardArrived(boolean verified, int amount, Object extra);
}
