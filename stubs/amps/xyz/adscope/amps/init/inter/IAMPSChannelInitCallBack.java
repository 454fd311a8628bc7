// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.init.inter;

import java.util.*;

public class IAMPSChannelInitCallBack {
    public void failCallBack(xyz.adscope.amps.common.AMPSError p0) {  }
    public void successCallBack() {  }
}
