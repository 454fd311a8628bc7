/*
 * Calls the device-init API once with the given version and body, and maps code 200 to Success
 * with the response data, which may be null. Any other code becomes a Failure carrying the
 * response message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

class DeviceInitCoroutine(
    private val repository: DeviceRepository,
    private val version: String,
    private val body: InitDeviceBody
) {
    suspend fun run(): Result<DeviceInfoBean?> {
        val api = repository.Api()
        val deviceResultDto = api.initDevice(version, body)
        return if (deviceResultDto.code == 200) {
            Result.Success(deviceResultDto.data)
        } else {
            Result.Failure(Exception(deviceResultDto.message))
        }
    }
}
