/*
 * Suspends while AdSuspendHelper runs a "v1" AdRequestRunner built from req.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

suspend fun addRequestAdLambda(req: AddRequestAdBody) =
    AdSuspendHelper.execute(AdRequestRunner(
        ServerConfig.getInstanceLazy().value,
    "v1",
    req
    ))
