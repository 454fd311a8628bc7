/*
 * Holds the two API services the app talks to, built once on first use through a kotlin Lazy.
 * getInstance and getInstanceLazy hand out that instance, and getRemote and getRemoteUpLoade
 * return the services built from their respective base URLs.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ServerConfig {
    public static final ServerConfigCompanion Companion = new ServerConfigCompanion(null);
    /**
     * SYNCHRONIZED mode locks the first getValue, so newInstance runs at most once even when
     * several threads ask for the instance at the same time.
     */
    public static final Lazy<ServerConfig> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServerConfig::newInstance);
    private final AdApiService remote;
    private final AdApiService remoteUpLoade;

    private ServerConfig() {
        // ProgressState.isTest() is read only when the single instance is built. Changing it later
        // does not switch the endpoints.
        // The system property tosin.server, when set, points both services at another server.
        String baseUrl = System.getProperty("tosin.server", ProgressState.isTest() ? "http://203.0.113.10:18010" : "https://app.adplatform.example");
        this.remote = ApiClientFactory.createApiService(baseUrl);
        this.remoteUpLoade = ApiClientFactory.createApiService(System.getProperty("tosin.server", ProgressState.isTest() ? "http://203.0.113.11:50012" : "https://rp.adplatform.example"));
    }

    /**
     * The static accessors return the same fields as the instance getters, so either form may be
     * used.
     */
    public static final AdApiService getRemoteUpLoade(ServerConfig serverConfig) {
        return serverConfig.remoteUpLoade;
    }

    public AdApiService getRemote() {
        return remote;
    }

    public AdApiService getRemoteUpLoade() {
        return remoteUpLoade;
    }

    public static ServerConfig getInstance() {
        return instanceLazy.getValue();
    }

    public static final AdApiService getRemote(ServerConfig serverConfig) {
        return serverConfig.remote;
    }

    public static final ServerConfig newInstance() {
        return new ServerConfig();
    }

    public static final Lazy<ServerConfig> getInstanceLazy() {
        return instanceLazy;
    }
}
