package cn.evvitra.ad.inland.core.mediation;

/** One network that serves a slot: its adapter class, its app id and its own slot id. */
public class EvvitraNetworkConfig {
    public final String adapterClass;
    public final String appId;
    public final String slotId;

    public EvvitraNetworkConfig(String adapterClass, String appId, String slotId) {
        this.adapterClass = adapterClass;
        this.appId = appId;
        this.slotId = slotId;
    }
}
