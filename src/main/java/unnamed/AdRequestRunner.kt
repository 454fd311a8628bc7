/*
 * Suspending call that uploads an ad request body: response code 200 gives a SuccessResult holding
 * the response data, and any other code gives a FailureResult wrapping the response message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

class AdRequestRunner(private val serverConfig: ServerConfig, private val version: String, private val body: AddRequestAdBody) : suspend () -> Result {
    override suspend fun invoke(): Result {
        val response = serverConfig.remoteUpLoade.addRequestAdData(version, body)
        return if (response.code == 200) SuccessResult(response.data) else FailureResult(Exception(response.message))
    }
}
