// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: one configured network placement: the adapter class serving it, the network's app id, key
// and position id, and the price the adapter reports.
package com.meishu.sdk.core.domain;

public class SdkAdInfo {
    private final String className;
    private final String appId;
    private final String appKey;
    private final String pid;
    private final String ext;
    private String ecpm;
    private int drawing;

    public SdkAdInfo(String className, String appId, String appKey, String pid, String ext) {
        this.className = className;
        this.appId = appId;
        this.appKey = appKey;
        this.pid = pid;
        this.ext = ext;
    }

    public String getClassName() { return className; }
    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getPid() { return pid; }
    public String getExt() { return ext; }
    public String getEcpm() { return ecpm; }
    public void setEcpm(String ecpm) { this.ecpm = ecpm; }
    /** The render mode the placement is configured with (0 express). */
    public int getDrawing() { return drawing; }
}
