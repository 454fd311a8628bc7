// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: what the host hands a channel adapter for one placement: the channel's app id and slot id, the user id and extra data.
package xyz.adscope.amps.model;

public class AMPSAdapterModel {
    public final String appId;
    public final String spaceId;
    public final String userId;
    public final String extra;

    public AMPSAdapterModel(String appId, String spaceId, String userId, String extra) {
        this.appId = appId;
        this.spaceId = spaceId;
        this.userId = userId;
        this.extra = extra;
    }
}
