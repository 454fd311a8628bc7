/*
 * Turns a ResultListener pair into the loader callback, treating a null result or flag as failure
 * and casting the second value to MeishuSplashAdLoader.
 */
package unnamed

import android.util.Pair

/**
 * 结果回调适配器
 */
internal class ResultCallbackAdapter(
    private val callBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : ResultListener {
    override fun onLoadResult(result: Pair<*, *>?) {
        val resultSuccess = (result?.first as Boolean?) ?: false
        val adResult = result?.second as MeishuSplashAdLoader?
        callBack.invoke(Pair.create(resultSuccess, adResult))
    }
}
