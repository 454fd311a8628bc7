package unnamed

/**
 * The SDK's calls to the Tosin server, each run through AdSuspendHelper so that a failed request
 * comes back as a Failure rather than a throw.
 */
class AdRepository private constructor() {
    /** The app's init config (AppInItData, AES-encrypted) for mAppId. */
    suspend fun preloadAppCache(tag: String, mAppId: Long): ExecuteResult =
        AdSuspendHelper.execute { initRequest(ServerConfig.getInstance(), tag, mAppId) as Result }

    /** The config (PositionData, AES-encrypted) of one ad position. */
    suspend fun queryPosition(version: String, positionId: String, imei: String): ExecuteResult =
        AdSuspendHelper.execute { fetchPosition(ServerConfig.getInstance(), version, positionId, imei) }

    companion object {
        val instanceLazy: Lazy<AdRepository> = lazy { AdRepository() }
    }
}
