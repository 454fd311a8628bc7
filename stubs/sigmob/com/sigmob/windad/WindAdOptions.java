// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad;

import java.util.*;

public class WindAdOptions {
    public WindAdOptions(String p0, String p1) {}
    public WindAdOptions() {}
    public void setCustomController(com.sigmob.windad.WindCustomController p0) {  }
}
