/*
 * Loads a MagicFeedAd sized from the LoadAd's dp width and height, with MagicFeedLoadListener
 * receiving the result. The loader is ready while an ad exists and its data has not timed out.
 * show does nothing here. Only losses are reported, and release destroys the ad.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.teltalor.magic.mgc.ad.feed.MagicFeedAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

internal class MagicFeedLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit) :
    BaseAdLoader() {

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader?>) -> Unit)? {
        return mLoadCallBack
    }

    private var mContext: Context? = null

    internal var adView: View? = null
    private var mMagicFeedAd: MagicFeedAd? = null
    internal val magicFeedAd: MagicFeedAd? get() = mMagicFeedAd
    internal var simpleName = "loadFeedAd___Magic"

    override fun isReady(): Boolean {
        val isReady = mMagicFeedAd?.isDataTimeout
        AdLogger.log("${simpleName}___isReady=$isReady", getLoadAd())
        // A null isDataTimeout counts as not timed out, so such an ad is ready.
        return mMagicFeedAd?.isDataTimeout != true && mMagicFeedAd != null
    }


    override fun show() {
    }


    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {

    }

    override fun reportLoss(data: BinddingData) {
        // The bid price goes along with the fixed string "101".
        mMagicFeedAd?.lossTracker(getBidPrice(data), "101")
    }


    fun load(context: Context, loadAd: LoadAd) {
        // setLoadAd runs first, so later AdLogger calls have the LoadAd.
        setLoadAd(loadAd)
        this.mContext = context
        // A missing width or height becomes 0 before AdLogger.dpToPx converts it.
        mMagicFeedAd =
            MagicFeedAd(context, loadAd.codeId, AdLogger.dpToPx(context, (loadAd.width ?: 0).toFloat()), AdLogger.dpToPx(context, (loadAd.height ?: 0).toFloat()))
        mMagicFeedAd?.loadAd(MagicFeedLoadListener(this, loadAd))
    }


    override fun release() {
        mMagicFeedAd?.destroy()
        mMagicFeedAd = null
    }
}
