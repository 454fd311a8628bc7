// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: the answer of a channel's start.
package xyz.adscope.amps.init.inter;

import xyz.adscope.amps.common.AMPSError;

public interface IAMPSChannelInitCallBack {
    void successCallBack();

    void failCallBack(AMPSError error);
}
