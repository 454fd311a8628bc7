// Stand-in for the QuMeng ads SDK, com.qumeng: settings the stand-in does not read.
package com.qumeng.advlib.core;

import java.util.*;

public class QMCustomControl {
    public String getAndroidId() { return null; }
    public java.util.List<android.content.pm.PackageInfo> getAppList() { return null; }
    public java.util.Map<String,Object> getCustomConfig() { return null; }
    public String getDevImei() { return null; }
    public String getOaid() { return null; }
    public boolean isCanUseAndroidId() { return false; }
    public boolean isCanUseAppList() { return false; }
    public boolean isCanUseBootId() { return false; }
    public boolean isCanUsePhoneState() { return false; }
}
