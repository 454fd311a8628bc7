/*
 * Posts an InItBody for appId to serverConfig.remote.initPosition, then wraps the outcome as
 * ResultSuccess with its data or as ResultFail.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InItBody

suspend fun initRequest(
    serverConfig: ServerConfig,
    version: String,
    appId: Long
): Any {
    val body = InItBody(appId)

    val response = serverConfig.remote.initPosition(version, body)
    return if (response.isSuccess) {
        ResultSuccess(response.data)
    } else {
        ResultFail(Exception(response.message))
    }
}
