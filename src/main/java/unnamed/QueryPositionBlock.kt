package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 按广告位发起请求，imei 为空时使用默认值
 */
fun queryPositionBlock(positionId: String, imei: Ref.ObjectRef<String>): suspend CoroutineScope.() -> Any? = {
    AdRepository.instanceLazy.value.queryPosition("v1", positionId, imei.element ?: "8df071e4923addcc")
}
