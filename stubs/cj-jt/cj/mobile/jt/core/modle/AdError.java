// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core.modle;

import java.util.*;

public class AdError {
    public Object getCode() { return null; }
    public Object getMessage() { return null; }
}
