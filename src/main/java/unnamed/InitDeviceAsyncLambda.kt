/*
 * Runs initDeviceRequest on the ServerConfig singleton with version v1 through
 * AdSuspendHelper.execute.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

suspend fun initDeviceAsync(body: InitDeviceBody?): Any? {
    val serverConfig = ServerConfig.getInstance()
    return AdSuspendHelper.execute {
        DeviceInitLambda(
            serverConfig,
            "v1",
            body ?: InitDeviceBody()
        )()
    }
}
