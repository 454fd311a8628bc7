// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk;

import java.util.*;

public interface WMCustomController {
    default boolean isCanUseAppList() { return false; }
}
