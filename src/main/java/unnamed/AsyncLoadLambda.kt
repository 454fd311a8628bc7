package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AsyncLoadLambda(private val body: AddRequestAdBody) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.async { addRequestAdLambda(body) }.await()
    }

}
