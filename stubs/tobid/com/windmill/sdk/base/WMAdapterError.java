// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.base;

import java.util.*;

public class WMAdapterError {
    public WMAdapterError(int p0, String p1) {}
    public WMAdapterError() {}
}
