// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad;

import java.util.*;

public class WindAdBiddingLossReason {
    public static int LOSS_REASON_LOW_PRICE = 0;
    public static int LOSS_REASON_RETURN_ERROR = 0;
}
