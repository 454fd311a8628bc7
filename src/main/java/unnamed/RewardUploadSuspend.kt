/*
 * Runs the v1 reward upload through AdSuspendHelper, using the lazily created ServerConfig.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

suspend fun rewardUploadSuspend(body: RewardCallbackBody): Any? {
    val sConfig = ServerConfig.instanceLazy.value

    return AdSuspendHelper.execute { rewardUploadRequest(sConfig, "v1", body) }
}
