// Stand-in for the QuMeng ads SDK, com.qumeng: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qumeng.advlib.core;

import java.util.*;

public class AppInformation {
    public String getAppVersion() { return null; }
    public String getDevelopers() { return null; }
    public String getPublisher() { return null; }
}
