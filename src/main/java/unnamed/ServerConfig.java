package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Lazily created singleton that holds the two API services: the main one and the upload one.
 */
public final class ServerConfig {
    public static final ServerConfigCompanion Companion = new ServerConfigCompanion(null);
    /**
     * SYNCHRONIZED means concurrent first calls build one instance, and so create each service
     * once.
     */
    private static final Lazy<ServerConfig> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServerConfig::newInstance);
    private final AdApiService remote;
    private final AdApiService remoteUpLoade;

    private ServerConfig() {
        ApiClientFactory apiClientFactory = AdApiService.Companion;
        // ProgressState.isTest() is read only when the single instance is built. Changing it later
        // does not switch the endpoints.
        String baseUrl = ProgressState.isTest() ? "http://203.0.113.10:18010" : "https://app.adplatform.example";
        apiClientFactory.getClass();
        this.remote = ApiClientFactory.createService(baseUrl);
        this.remoteUpLoade = ApiClientFactory.createService(ProgressState.isTest() ? "http://203.0.113.11:50012" : "https://rp.adplatform.example");
    }

    public static final AdApiService getRemoteUpLoade(ServerConfig serverConfig) {
        return serverConfig.remoteUpLoade;
    }

    public static final AdApiService getRemote(ServerConfig serverConfig) {
        return serverConfig.remote;
    }

    public static final ServerConfig newInstance() {
        return new ServerConfig();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }
}
