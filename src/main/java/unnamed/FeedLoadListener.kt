/*
 * Handles the result of a recycler feed ad request for a FeedAdController and reports it through
 * the controller's load callback as a (success, controller) pair. A failure, or an empty or null
 * list, records an AdError and reports false. A non-empty list adds each ad's price to the
 * controller and renders express ads with a RecyclerFeedAdListener attached.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedLoadListener(
    private val feedAdController: FeedAdController,
    private val loadAd: LoadAd,
    private val context: Context
) : RecyclerAdLoadListener {

    override fun onLoadFail(error: AdError?) {
        AdLogger.log(
            "${FeedAdController.getSimpleName(feedAdController)}___onLoadFail___code=${error?.code},msg=${error?.message}",
            loadAd
        )
        // A null error gives the code text "null".
        feedAdController.setAdError(
            com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        )
        feedAdController.getLoadCallBack()
            ?.invoke(Pair.create(false, feedAdController))
    }

    override fun onLoadedSuccess(list: List<RecyclerAdData>?) {
        FeedAdController.setAdList(feedAdController, list)
        // The list is read back from the controller, so an empty list and a null list both take
        // the no-fill branch.
        if (FeedAdController.getAdList(feedAdController).isNullOrEmpty()) {
            feedAdController.setAdError(
                com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onFeedAdLoad___${ErrorCodeEnum.get(30004)?.content}"
                )
            )
            AdLogger.log(
                "${FeedAdController.getSimpleName(feedAdController)}___onFeedAdLoad___暂无广告填充",
                loadAd
            )
            feedAdController.getLoadCallBack()?.invoke(Pair.create(false, feedAdController))
        } else {
            AdLogger.log(
                "${FeedAdController.getSimpleName(feedAdController)}___onLoadSuccess,count=${list?.size}",
                loadAd
            )
            // Prices accumulate onto the controller's current price. For example, starting at 0
            // with ads priced 100 and 50, the controller ends at 150; an ad with no data adds 0.
            FeedAdController.getAdList(feedAdController)?.forEach { nativeExpressADData ->
                feedAdController.setPrice(
                    feedAdController.getPrice() + (nativeExpressADData?.data?.price
                        ?: 0)
                )
                if (nativeExpressADData.isNativeExpress) {
                    nativeExpressADData.setExpressAdInteractionListener(
                        RecyclerFeedAdListener(
                            feedAdController,
                            loadAd,
                            nativeExpressADData
                        )
                    )
                    // Rendering needs the context to be an Activity, and the cast throws
                    // otherwise.
                    nativeExpressADData.render(context as Activity)
                }
            }
        }
    }
}
