// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.models;

import java.util.*;

public class AdInfo {
    public String geteCPM() { return null; }
}
