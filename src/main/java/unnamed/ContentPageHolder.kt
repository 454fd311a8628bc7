/*
 * Requests a content page from KsAdSDK's load manager for the slot in loadAd.codeId, then hands
 * its fragment to videoListener unless the Activity is finishing. Listeners for page load, video
 * and page events are attached afterwards, and each receives this holder. isReady always returns
 * true and the other overrides do nothing, so the page is displayed only through the fragment.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ContentPageHolder: BaseAdLoader(){

    private var simpleName = "KsVideoContentPage"

    val videoCallback: VideoContentCallback? get() = videoListener

    fun setVideoContentCallback(callback: VideoContentCallback) {
        videoListener = callback
    }

    companion object {
        @JvmStatic
        fun getLogTag(holder: ContentPageHolder) = holder.simpleName
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        val activity = context as Activity
        val contentPage = KsAdSDK.getLoadManager()
            .loadContentPage(KsScene.Builder((loadAd.codeId?:"0").toLong()).setBackUrl("ksad://returnback").build())
        if (!activity.isFinishing){
            try {
                videoListener?.getContentPage(contentPage.fragment)
            }catch (e:Exception){
                AdLogger.logBidding(simpleName+"___onError___"+e.message, null)
            }
        }
        contentPage.addPageLoadListener(ContentPageLoadListener(this))
        contentPage.setVideoListener(ContentVideoListener(this))
        contentPage.setPageListener(ContentPageListener(this))
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun reportLoss(binddingData: BinddingData) {

    }

    override fun reportWin(mBinddingData: BinddingData, binddingData: BinddingData) {

    }

    override fun release() {

    }
}
