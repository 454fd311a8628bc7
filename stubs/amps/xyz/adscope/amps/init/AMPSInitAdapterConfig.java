// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: what a channel adapter is started with: the channel's app id.
package xyz.adscope.amps.init;

public class AMPSInitAdapterConfig {
    private final String appId;

    public AMPSInitAdapterConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
