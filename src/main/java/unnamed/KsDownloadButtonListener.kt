/*
 * Rewrites the text of a KsNativeAd's call-to-action TextView as its app download moves through
 * start, progress, pause, finish, install, failure and idle. The view is read through a
 * Ref.ObjectRef on each callback, so the callback updates whatever TextView the holder points to
 * at that moment. For material type 8, progress, pause, finish and install show the ad's action
 * description instead of the status text.
 */
package unnamed

import android.text.TextUtils
import android.widget.TextView
import com.kwad.sdk.api.KsApkDownloadListener
import com.kwad.sdk.api.KsNativeAd
import kotlin.jvm.internal.Ref

class KsDownloadButtonListener(
    private val ad: KsNativeAd,
    private val adConvertBtn: Ref.ObjectRef<TextView>
) : KsApkDownloadListener {
    override fun onDownloadStarted() {
        adConvertBtn.element.text = "开始下载"
    }

    override fun onProgressUpdate(progress: Int) {
        if (ad.materialType == 8) {
            adConvertBtn.element.text = ad.actionDescription
        } else {
            // Example: progress 42 shows "下载中42"; the format only passes the joined string
            // through.
            adConvertBtn.element.text = String.format("%s", "下载中" + progress)
        }
    }

    override fun onDownloadFinished() {
        if (ad.materialType == 8) {
            adConvertBtn.element.text = ad.actionDescription
        } else {
            adConvertBtn.element.text = "立即安装"
        }

    }

    override fun onDownloadFailed() {
        // Failure and idle ignore material type: a non-empty action description wins, otherwise
        // the default download label is shown.
        if (!TextUtils.isEmpty(ad.actionDescription)) {
            adConvertBtn.element.text = ad.actionDescription
        } else {
            adConvertBtn.element.text = "立即下载"
        }
    }

    override fun onInstalled() {
        if (ad.materialType == 8) {
            adConvertBtn.element.text = ad.actionDescription
        } else {
            adConvertBtn.element.text = "立即打开"
        }
    }

    override fun onIdle() {
        if (!TextUtils.isEmpty(ad.actionDescription)) {
            adConvertBtn.element.text = ad.actionDescription
        } else {
            adConvertBtn.element.text = "立即下载"
        }
    }

    override fun onPaused(progress: Int) {
        if (ad.materialType == 8) {
            adConvertBtn.element.text = ad.actionDescription
        } else {
            adConvertBtn.element.text = "继续下载"
        }
    }

}
