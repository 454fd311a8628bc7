// Stand-in for the ZC (Stars) ad SDK's server-side reward notice: what its server answered.
package com.teltalor.zhongcheng.sa.bean;

public class SARewardServerCallBackInf {
    public boolean rewardVerify;
    public String msg;
}
