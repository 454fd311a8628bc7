/*
 * Runs the repository's app-cache preload for one app ID, tagged "v1", through
 * AdSuspendHelper.execute and returns its result.
 */
package unnamed

/**
 * 按应用 ID 执行预加载请求
 * @param appId 应用 ID
 * @return 请求结果
 */
internal suspend fun preloadAppCache(appId: Long): Any? {
    // 调用仓库层执行预加载请求
    val repository = AdRepository.instanceLazy.value
    return AdSuspendHelper.execute({
        repository.preloadAppCache(tag = "v1", mAppId = appId)
    })
}
