// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.init.inter;

import java.util.*;

public class AMPSChannelInitMediation {
    public void initSDK(xyz.adscope.amps.init.AMPSInitAdapterConfig p0, xyz.adscope.amps.init.inter.IAMPSChannelInitCallBack p1) {  }
    public void initSDKFail(xyz.adscope.amps.init.inter.IAMPSChannelInitCallBack p0, xyz.adscope.amps.common.AMPSError p1) {  }
    public void initSDKSuccess(xyz.adscope.amps.init.inter.IAMPSChannelInitCallBack p0) {  }
}
