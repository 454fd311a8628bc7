/*
 * Adapts a LoadedAd result listener to a BaseAdLoader callback, turning a null result or flag into
 * false.
 */
package unnamed

import android.util.Pair

class LoadCallbackWrapper(
    private val callBack: (Pair<Boolean, BaseAdLoader?>) -> Unit
) : ResultListener<LoadedAd> {
    
    override fun onLoadResult(result: Pair<Boolean, LoadedAd?>?) {
        callBack.invoke(Pair.create(result?.first ?: false, result?.second))
    }
}
