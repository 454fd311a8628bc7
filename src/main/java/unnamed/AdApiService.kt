/*
 * Declares the ad backend's HTTP calls as a Retrofit interface. Every method is a suspend POST
 * whose {version} path segment is filled from its version argument and whose body object becomes
 * the request body. Every method returns an ApiResponse. Two calls post to behaviorData reporting
 * paths and three post to position/config paths.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.InItBody
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.datasource.bean.PositionBody
import com.teltalor.sdk.datasource.bean.RewardCallbackBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Because each method is suspend, each call must run inside a coroutine, and the caller chooses
 * the version string for every request.
 */
interface AdApiService {
    companion object

    // 初始化设备相关数据
    @POST("/api/behaviorData/{version}/addInitDeviceData")
    suspend fun addInitDeviceData(
        @Path("version") version: String,
        @Body body: InitDeviceBody
    ): ApiResponse

    // 初始化
    @POST("/api/{version}/position/config/init")
    suspend fun initPosition(
        @Path("version") version: String,
        @Body body: InItBody
    ): ApiResponse

    // 获取广告位相关配置
    @POST("/api/{version}/position/config/get")
    suspend fun getPositionConfig(
        @Path("version") version: String,
        @Body body: PositionBody
    ): ApiResponse

    // 广告请求数据上报
    @POST("/api/behaviorData/{version}/addRequestAdData")
    suspend fun addRequestAdData(
        @Path("version") version: String,
        @Body body: AddRequestAdBody
    ): ApiResponse

    // 激励回调
    @POST("/api/{version}/position/config/rewardCallback")
    suspend fun rewardCallback(
        @Path("version") version: String,
        @Body body: RewardCallbackBody
    ): ApiResponse
}
