// Stand-in for the Moxiu (ZY) SDK's init settings: a plain holder.
package com.zy.advsdk.ads;

import com.zy.advsdk.ads.compliance.ZYComplianceController;

public class ZYSdkConfig {
    public String appId;
    public boolean multiProcess;
    public boolean webViewDataDirSuffix;
    public ZYComplianceController complianceController;

    public ZYSdkConfig setAppId(String appId) { this.appId = appId; return this; }

    public ZYSdkConfig setMultiProcess(boolean multiProcess) { this.multiProcess = multiProcess; return this; }

    public ZYSdkConfig setMultiProcessWebViewDataDirSuffix(boolean suffix) { this.webViewDataDirSuffix = suffix; return this; }

    public ZYSdkConfig complianceController(ZYComplianceController controller) { this.complianceController = controller; return this; }
}
