/*
 * Loads a full-screen splash ad through the JD SDK as a BaseAdLoader. loadAd builds a slot sized
 * to the screen in dp. It creates the JADSplash with a JdSplashListener for this loader and the
 * LoadAd, then starts the load and the preload. show adds the stored splash view to the container
 * from getViewGroup. Bidding reports do nothing here.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.jd.ad.sdk.dl.model.JADSlot
import com.jd.ad.sdk.splash.JADSplash
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class JdSplashAd(private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader(){

    val simpleName = "loadSplash___JD"

    private var mContext: Activity? = null
    var mJADSplash: JADSplash? = null

    var mSplashAdView: View? = null

    override fun show() {
        // Nothing is added if there is no container.
        viewGroup?.addView(mSplashAdView)
    }

    fun loadAd(context: Context, ad: LoadAd) {
        mContext = context as Activity
        loadAd = ad

        val builder = JADSlot.Builder()
        // The slot id is the LoadAd's codeId. The slot uses a 3.5 tolerate
        // time, a skip time of 5 and a visible skip button.
        val jadSlot = builder.setSlotID(ad.codeId)
            .setSize(AdLogger.getScreenWidthDp(context).toFloat(), AdLogger.getScreenHeightDp(context).toFloat())
            .setTolerateTime(3.5f)
            .setSkipTime(5)
            .setSkipButtonHidden(false)
            .build()

        mJADSplash = JADSplash(context, jadSlot)
        // The listener is attached by loadAd before preloadAd is called.
        mJADSplash?.loadAd(JdSplashListener(this, ad))
        mJADSplash?.preloadAd()
    }

    override fun isReady(): Boolean {
        // Always reports ready, whatever the load state.
        return true
    }

    override fun reportWin(winData: BinddingData, loseData: BinddingData) {
    }

    override fun reportLoss(loseData: BinddingData) {
    }

    override fun release() {
        // Both the splash and its view are dropped, so a later show has no view to add.
        mJADSplash?.destroy()
        mJADSplash = null

        mSplashAdView = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }
}
