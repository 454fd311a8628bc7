package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

/**
 * Posts a reward callback body for the given version. On success it wraps the response data in
 * SuccessResult, and otherwise it wraps the server message in an exception inside FailureResult.
 */
suspend fun rewardUploadRequest(
    serverConfig: ServerConfig,
    version: String,
    body: RewardCallbackBody
): Result {
    val response = serverConfig.remote.rewardCallback(version, body)
    return if (response.isSuccess) {
        SuccessResult(response.data)
    } else {
        FailureResult(Exception(response.message))
    }
}
