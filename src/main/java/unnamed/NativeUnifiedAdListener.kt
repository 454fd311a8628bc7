/*
 * Passes the events of one unified native ad on to a NativeAdRenderer. Exposure, click and error
 * are logged and forwarded to the renderer's optional mAdShow, mAdClick and mShowFail callbacks. A
 * status change refreshes the download button held in adConvertBtn.
 */
package unnamed

import android.widget.TextView

import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

import kotlin.jvm.internal.Ref

class NativeUnifiedAdListener(
    private val renderer: NativeAdRenderer,
    private val adConvertBtn: Ref.ObjectRef<TextView>,
    private val nativeUnifiedAdData: NativeUnifiedADData
) : NativeADEventListener {
    override fun onADExposed() {
        AdLog.log("___onNativeAdLoad___onADExposed", null)
        renderer.mAdShow?.invoke()
    }

    override fun onADClicked() {
        AdLog.log("___onNativeAdLoad___onADClicked", null)
        renderer.mAdClick?.invoke()
    }

    override fun onADError(error: AdError?) {
        AdLog.log("___onNativeAdLoad___onADExpose" + "onADError:code=" + error?.errorCode + "__msg=" + error?.errorMsg, null)
        // The failure message carries the error code and message, and a null error puts "null" in
        // both places.
        renderer.mShowFail?.invoke("开屏展示异常：code=" + error?.errorCode + "__msg=" + error?.errorMsg)
    }

    override fun onADStatusChanged() {
        AdLog.log("___onNativeAdLoad___onADStatusChanged", null)
        // Set the buttonText.
        adConvertBtn.element!!.text = nativeUnifiedAdData.buttonText
        renderer.updateDownloadButton(
            adConvertBtn.element!!,
            nativeUnifiedAdData
        )

    }
}
