// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: the privacy answers the app gives; the stand-in reads none.
package cj.mobile.zy.ad;

import java.util.*;

public interface LYAdSdkController {
    default String getOaid() { return null; }
    default boolean isCanUsePhoneState() { return false; }
}
