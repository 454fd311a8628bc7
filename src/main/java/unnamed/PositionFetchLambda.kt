/*
 * Fetches a position's config from the remote server for a version and device id, and returns a
 * SuccessResult holding its data or a Failure holding its message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionBody

suspend fun  fetchPosition(serverConfig: ServerConfig,version: String,positionId: String,imei:String):Result = run {
    val response =
        serverConfig.remote.getPositionConfig(
            version,
            PositionBody(positionId, imei)
        )
    if (response.isSuccess) {
        SuccessResult(response.data)
    } else {
        Failure(Exception(response.message))
    }
}
