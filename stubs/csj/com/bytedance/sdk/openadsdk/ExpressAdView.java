// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class ExpressAdView {
}
