// Stand-in for the QuMeng ads SDK, com.qumeng: init and its switches keep nothing; createAdRequest makes the stand-in request.
package com.qumeng.advlib.api;

import java.util.*;

public class AiClkAdManager {
    private static final AiClkAdManager INSTANCE = new AiClkAdManager();
    public void closeInteractionAd(com.qumeng.advlib.core.IMultiAdObject adObject) {  }
    public com.qumeng.advlib.core.IMultiAdRequest createAdRequest() { return new com.qumeng.advlib.core.IMultiAdRequest(); }
    public static com.qumeng.advlib.api.AiClkAdManager getInstance() { return INSTANCE; }
    public static Object getSdkVersion() { return "stand-in"; }
    public void init(com.qumeng.advlib.core.QMConfig config) {  }
    public void setPersonalRecommend(boolean enable) {  }
    public void setTwistSwitch(boolean enable) {  }
}
