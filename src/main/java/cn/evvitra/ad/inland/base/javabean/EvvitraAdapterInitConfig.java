package cn.evvitra.ad.inland.base.javabean;

/** What a network adapter is initialised with. */
public class EvvitraAdapterInitConfig {
    private final String appId;
    private final boolean initPlatformEach;

    public EvvitraAdapterInitConfig(String appId, boolean initPlatformEach) {
        this.appId = appId;
        this.initPlatformEach = initPlatformEach;
    }

    public String getAppId() {
        return appId;
    }

    /** True when the network is to be initialised again on every load. */
    public boolean isInitPlatformEach() {
        return initPlatformEach;
    }
}
