// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: request settings the stand-in does not read.
package com.huawei.hms.ads;

import java.util.*;

public class BiddingParam {
}
