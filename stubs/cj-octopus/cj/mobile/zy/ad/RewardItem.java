// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: the reward a video gives (no fields are read).
package cj.mobile.zy.ad;

import java.util.*;

public class RewardItem {
}
