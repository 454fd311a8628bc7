/*
 * Adapts an untyped ResultListener result into the typed pair callback, treating a null result or
 * a null first element as false.
 */
package unnamed

import android.util.Pair

class PairCallbackAdapter(val callBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : ResultListener {
    override fun onLoadResult(result: Pair<*, *>?) {

        callBack.invoke(
            Pair.create(
                result?.first as Boolean? ?: false,
                result?.second as MeishuSplashAdLoader?
            )
        )

    }
}
