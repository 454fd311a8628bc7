// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class IncentiveVideoConfig {
    public static cj.mobile.CommonConfig parse(org.json.JSONObject p0) { return null; }
}
