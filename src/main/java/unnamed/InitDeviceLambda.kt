package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspends until initDeviceAsync finishes; await rethrows any failure to the caller.
 */
suspend fun CoroutineScope.initDeviceLambda(body: Ref.ObjectRef<InitDeviceBody?>) {
    // 在子协程中执行设备初始化请求并等待其完成
    async { initDeviceAsync(body.element) }.await()
}
