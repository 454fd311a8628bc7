/*
 * Chooses the loader's final ad: the target ad first, then the highest bid, else the floor path.
 * bindBidding runs before each callback.
 */
package unnamed

suspend fun BiddingFloorAdLoader.resolveFinalAd() {
    when {
        // 优先级1：保价广告
        targetAdInfo != null -> {
            bindBidding(targetAdInfo)
            AdLogger.log("最终返回保价广告：${targetAdInfo?.ad}")
            targetAdInfo?.ad?.let {
                // With cpm 0 or less, ecpm comes from the matching target position's targetPrice,
                // so cpm 0 with targetPrice 50 gives ecpm 50.
                it.cpm.takeIf { it <= 0 }?.let { ctpm->
                    positionData?.targetPositions
                        ?.find { it.thirdPositionId == targetAdInfo?.ad?.loadAd?.codeId }?.let {
                            targetAdInfo?.ad?.apply { ecpm = it.targetPrice }
                        }
                }
            }
            callBackAd?.invoke(targetAdInfo!!)
        }
        // 优先级2：竞价广告
        highestPriceAd != null -> {
            bindBidding(highestPriceAd)
            AdLogger.log("最终返回竞价广告：${highestPriceAd?.ad}")
            callBackAd?.invoke(highestPriceAd!!)
        }
        // 优先级3：兜底
        else -> {
            bindBidding(null)
            selectFloorAd()
        }
    }
}
