/*
 * Keeps the call-to-action TextView of an app-download ad in step with the download lifecycle.
 * Each ATAppDownloadListener callback posts a text change to the UI thread through the holder's
 * context, so views are only touched on that thread. When the context is null, the update is
 * dropped. The TextView is read from the Ref.ObjectRef only when the posted block runs, so a view
 * swapped into the ref later still gets the update.
 */
package unnamed

import android.widget.TextView
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import kotlin.jvm.internal.Ref

class AppDownloadCtaListener(
    private val nativeAdHolder: NativeAdHolder2,
    private val ctaTextView: Ref.ObjectRef<TextView>,
) : ATAppDownloadListener {
    override fun onDownloadUpdate(
        adInfo: ATAdInfo?,
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?,
    ) {
        // Progress updates set the same text as the start of a download; showPausedUpdateText and
        // showPausedDownloadText write the identical string.
        nativeAdHolder.context?.runOnUiThread {
            showPausedUpdateText(ctaTextView)
        }
    }

    override fun onDownloadPause(
        adInfo: ATAdInfo?,
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?,
    ) {
        nativeAdHolder.context?.runOnUiThread {
            showResumeDownloadText(ctaTextView)
        }
    }

    override fun onDownloadFinish(adInfo: ATAdInfo?, totalBytes: Long, fileName: String?, appName: String?) {
        nativeAdHolder.context?.runOnUiThread {
            showInstallText(ctaTextView)
        }
    }

    override fun onDownloadFail(
        adInfo: ATAdInfo?,
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?,
    ) {
        // A failed download shows the same text as showStartDownloadText, so the label looks as it
        // does before any download.
        nativeAdHolder.context?.runOnUiThread {
            showStartDownloadText(ctaTextView)
        }
    }

    override fun onInstalled(adInfo: ATAdInfo?, fileName: String?, appName: String?) {
        nativeAdHolder.context?.runOnUiThread {
            showOpenAppText(ctaTextView)
        }
    }

    override fun onDownloadStart(
        adInfo: ATAdInfo?,
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?,
    ) {
        nativeAdHolder.context?.runOnUiThread {
            showPausedDownloadText(ctaTextView)
        }
    }

    /**
     * Each helper needs the ref's element to be set already and must run on the UI thread, as the
     * callbacks above make sure.
     */
    companion object {
        fun showStartDownloadText(ctaTextView: Ref.ObjectRef<TextView>) {
            ctaTextView.element.text = "开始下载"
        }

        fun showInstallText(ctaTextView: Ref.ObjectRef<TextView>) {
            ctaTextView.element.text = "立即安装"
        }

        fun showResumeDownloadText(ctaTextView: Ref.ObjectRef<TextView>) {
            ctaTextView.element.text = "恢复下载"
        }

        fun showPausedDownloadText(ctaTextView: Ref.ObjectRef<TextView>) {
            ctaTextView.element.text = "暂停下载"
        }

        fun showPausedUpdateText(ctaTextView: Ref.ObjectRef<TextView>) {
            ctaTextView.element.text = "暂停下载"
        }

        fun showOpenAppText(ctaTextView: Ref.ObjectRef<TextView>) {
            ctaTextView.element.text = "打开应用"
        }
    }
}
