// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: base of a channel's initialiser; the channel reports its start through initSDKSuccess / initSDKFail.
package xyz.adscope.amps.init.inter;

import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.init.AMPSInitAdapterConfig;

public abstract class AMPSChannelInitMediation {
    public abstract void initSDK(AMPSInitAdapterConfig config, IAMPSChannelInitCallBack callBack);

    public void initSDKSuccess(IAMPSChannelInitCallBack callBack) {
        if (callBack != null) {
            callBack.successCallBack();
        }
    }

    public void initSDKFail(IAMPSChannelInitCallBack callBack, AMPSError error) {
        if (callBack != null) {
            callBack.failCallBack(error);
        }
    }
}
