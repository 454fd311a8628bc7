// Stand-in for the QuMeng ads SDK, com.qumeng: app details; the stand-in's ads carry none.
package com.qumeng.advlib.core;

import java.util.*;

public class AppInformation {
    public String getAppVersion() { return null; }
    public String getDevelopers() { return null; }
    public String getPublisher() { return null; }
}
