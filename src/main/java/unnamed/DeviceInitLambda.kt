/*
 * Uploads device init data for a version and maps the reply: code 200 gives SuccessResult with its
 * data, and any other code gives FailureResult with its message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

class DeviceInitLambda(private val serverConfig: ServerConfig, private val version: String, private val body: InitDeviceBody) {
    suspend operator fun invoke(): Result = serverConfig.remoteUpLoade.addInitDeviceData(version, body).let {
        if (it.code == 200) SuccessResult(it.data)
        else FailureResult(Exception(it.message))
    }
}
