// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad.rewardVideo;

import java.util.*;

public class WindRewardInfo {
}
