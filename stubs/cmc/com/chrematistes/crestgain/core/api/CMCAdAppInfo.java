// Stand-in for the CMC ad SDK (com.chrematistes.crestgain): a download ad's app details, as its native ad gives them.
package com.chrematistes.crestgain.core.api;

public abstract class CMCAdAppInfo {
    public String getPublisher() { return null; }

    public String getAppVersion() { return null; }

    public String getAppPrivacyUrl() { return null; }

    public String getAppPermissonUrl() { return null; }

    public String getDownloadCount() { return null; }

    public long getAppSize() { return 0; }

    public String getAppName() { return null; }

    public String getAppPackageName() { return null; }
}
