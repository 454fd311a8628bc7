// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: the answer of a channel's client-side bid.
package xyz.adscope.amps.inner;

public interface AMPSAdBiddingListener {
    void onC2SBiddingSuccess(int ecpm);

    void onC2SBiddingFail(String message);
}
