/*
 * Records the outcome of one ad-source load in the floor loader's shared request list, then
 * resumes the waiting coroutine with that outcome. The loader reports a (success, loader) pair.
 * When the pair carries a loader with a LoadAd, a record is built and appended, and an eligible
 * banner is also cached. The coroutine is resumed in every case, even when nothing was recorded,
 * so a caller suspended on this callback is never left waiting.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.RequestProcessData
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

class LoadCallback(
    private val floorLoader: BiddingFloorAdLoader,
    private val cont: Continuation<Pair<Boolean, BaseAdLoader?>>
) : Function1<Pair<Boolean, BaseAdLoader?>, Unit> {
    override fun invoke(result: Pair<Boolean, BaseAdLoader?>) {
        val baseAdLoader: BaseAdLoader? = result.second
        if (baseAdLoader != null) {
            val loadAd: LoadAd? = baseAdLoader.getLoadAd()
            if (loadAd != null) {
                // Caching needs all three conditions: a position tpCs of 1, a successful load and
                // a binding type of 3. Missing position data gives null, which is not 1, so
                // nothing is cached.
                if (floorLoader.getPositionData()?.getTpCs() == 1 && result.first as Boolean && loadAd.getBindingType() == 3) {
                    BannerAdCache.getInstance()
                        .addToCache(
                            floorLoader.getCodeId() ?: "",
                            baseAdLoader
                        )
                }
                val requestList: MutableList<RequestProcessData?> =
                    floorLoader.getRequestProcessResult()
                // Locking the list itself keeps concurrent loads from interleaving their appends.
                synchronized(requestList) {
                    // A binding-type-1 source whose target price is above its ecpm is recorded as
                    // failed even though it loaded: target 500 with ecpm 300 gives false. Only the
                    // record changes, because the continuation still gets the original flag.
                    val bidding_floor: Boolean =
                        if (loadAd.getBindingType() == 1 && loadAd.getTargetPrice() > baseAdLoader.getEcpm()) false
                        else result.first
                    val thirdId: String? = loadAd.getPositionThirdId()
                    val adnId: String? = loadAd.getThirdAccountId()
                    val tpId: String? = loadAd.getAdSpaceId()
                    val adSource: String? = loadAd.getAdSource()?.getCode()
                    val source: String? = loadAd.getAdSource()?.getContent()
                    val price: Int = baseAdLoader.getEcpm()
                    val bidding: Int = loadAd.getBindingType()
                    val localLoadStartTime: String? =
                        baseAdLoader.takeElapsedTime().toString()
                    // A null adError yields the text code=null,message=null, because Kotlin string
                    // concatenation prints null as text.
                    val error_info: String? = if (!(result.first as Boolean)) {
                        "code=" + baseAdLoader.getAdError()
                            ?.getErrorCode() + ",message=" + baseAdLoader.getAdError()
                            ?.getErrorMsg()
                    } else if (loadAd.getBindingType() == 1 && loadAd.getTargetPrice() > baseAdLoader.getEcpm()) {
                        "code=" + ErrorCodeEnum.TYPE_ALLPision_Bidding_ERROR.getCode() + ",message=" + ErrorCodeEnum.TYPE_ALLPision_Bidding_ERROR.getContent()
                    } else null
                    val isAdx: Boolean? = loadAd.isAdx()
                    val requestProcessData_bidding = RequestProcessData(
                        bidding_floor,
                        adSource,
                        thirdId,
                        adnId,
                        source,
                        tpId,
                        localLoadStartTime,
                        price,
                        bidding,
                        error_info,
                        isAdx
                    )
                    requestList.add(requestProcessData_bidding)
                }
            }
        }
        // Failures thrown while resuming are ignored
        runCatching { cont.resumeWith(Result.success(result)) }
    }
}
