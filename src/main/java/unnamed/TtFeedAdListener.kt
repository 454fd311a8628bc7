package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TtFeedAdListener(private val holder: FeedAdHolder, private val loadAd: LoadAd): TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        AdLogger.log(FeedAdHolder.getSimpleName(this@TtFeedAdListener.holder) + "___onError___code=" + code + ",message=" + message,loadAd)
        this@TtFeedAdListener.holder.adError = AdError(Integer.toString(code), message)
        this@TtFeedAdListener.holder.mLoadCallBack.invoke(Pair.create(false, this@TtFeedAdListener.holder))
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        AdLogger.log(FeedAdHolder.getSimpleName(this@TtFeedAdListener.holder) + "___onNativeExpressAdLoad___adCount=" + ads?.size, loadAd)
        // Both lists are cleared before adding, so a repeat load never keeps old ads or views.
        FeedAdHolder.getAdNativeList(this@TtFeedAdListener.holder).clear()
        this@TtFeedAdListener.holder.nativeAdViews.clear()
        if (ads != null) {
            FeedAdHolder.getAdNativeList(this@TtFeedAdListener.holder).addAll(ads)
        }

        if (FeedAdHolder.getAdNativeList(this@TtFeedAdListener.holder).isNotEmpty()) {
            // This method never reports success itself; each ad is bound to the holder before
            // render() is called.
            for (ad in FeedAdHolder.getAdNativeList(this@TtFeedAdListener.holder)) {
                this@TtFeedAdListener.holder.setExpressAdListeners(ad)
                ad.render()
            }
        } else {
            // A null or empty list is treated as no fill, code 30004. If the lookup returns null,
            // the code becomes the string "null".
            this@TtFeedAdListener.holder.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onFeedloadFail___" + ErrorCodeEnum.get(30004)?.content)
            AdLogger.log(FeedAdHolder.getSimpleName(this@TtFeedAdListener.holder) + "___onNativeExpressAdLoad___暂无广告填充", loadAd)
            this@TtFeedAdListener.holder.mLoadCallBack.invoke(Pair.create(false, this@TtFeedAdListener.holder))
        }

    }

}
