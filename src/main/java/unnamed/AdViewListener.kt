/*
 * The splash container's callback for a self-render ad: a skip closes the ad, and a container that
 * could not be built fails the render with error 20009.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class AdViewListener(private val adClose: () -> Unit, private val loadViewError: (AdError) -> Unit) : SplashCallback {
    override fun onSkip() = adClose()

    override fun onShowFail(error: String) =
        loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(), "${ErrorCodeEnum.get(20009)?.content}：$error"))
}
