// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: request settings the stand-in does not read.
package com.huawei.hms.ads;

import java.util.*;

public class AdParam {
    public static class Builder {
        public com.huawei.hms.ads.AdParam.Builder addBiddingParamMap(String slotId, com.huawei.hms.ads.BiddingParam biddingParam) { return this; }
        public com.huawei.hms.ads.AdParam build() { return new com.huawei.hms.ads.AdParam(); }
    }
}
