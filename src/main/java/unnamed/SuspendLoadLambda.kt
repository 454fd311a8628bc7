/*
 * On each invoke, returns the banner cache entry stored under the loader's codeId.
 */
package unnamed

class SuspendLoadLambda(
    private val loader: BiddingFloorAdLoader,
) {
    fun invoke() = BannerAdCache.instance.getCachedAd(loader.codeId ?: "")
}
