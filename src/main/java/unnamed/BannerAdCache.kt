/*
 * Keeps loaded ad loaders in lists keyed by code id, inside a concurrent map shared through the
 * single companion instance. addToCache appends a loader, except those whose ad source code
 * matches the CSJ or CSJ GroMore type. getCachedAd hands out the first loader in AdPriceComparator
 * order if it is still valid. removeFromCache drops a given loader.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告缓存
 */
internal class BannerAdCache private constructor() {

    /**
     * Maps each code id to its cached loaders; addToCache and getCachedAd swap in a new list
     * rather than editing the stored one.
     */
    private val targetPostionMap = ConcurrentHashMap<String, MutableList<BaseAdLoader>>()

    fun addToCache(codeId: String,ad: BaseAdLoader) {
        if (ad.loadAd?.adSource?.code.equals(SdkEnum.TYPE_CSJ.code) ||
            ad.loadAd?.adSource?.code.equals(SdkEnum.TYPE_CSJ_GroMore.code)
        ) {
            AdLogger.log("csj广告不进行缓存")
            return
        }
        // compute runs atomically for the key and copies the old list into a fresh one; a null or
        // empty entry simply starts a one-item list.
        targetPostionMap.compute(codeId) { _, adList ->
            val list = mutableListOf<BaseAdLoader>()
            if (!adList.isNullOrEmpty()) {
                list.addAll(adList)
            }
            list.add(ad)
            list
        }
        AdLogger.log("添加到广告缓存count=${targetPostionMap[codeId]?.size}")

    }

    fun getCachedAd(codeId: String): BaseAdLoader? {
        val adList = targetPostionMap[codeId]
        val sortedList = adList?.sortedWith(AdPriceComparator())
        if (!sortedList.isNullOrEmpty()) {
            AdLogger.log("广告缓存数count=${targetPostionMap[codeId]?.size}")
            val cacheAd = sortedList[0]
            // Only the first loader in comparator order is checked; if it is invalid, it is
            // removed and null is returned even when other cached loaders remain.
            if (cacheAd.isValid()) {
                return cacheAd
            } else {
                targetPostionMap.computeIfPresent(codeId) { _, list ->
                    list.toMutableList().apply { remove(cacheAd) }
                }
            }
        }
        return null
    }

    /**
     * This edits the stored list in place and puts the same list back under the key; an unknown
     * code id changes nothing.
     */
    fun removeFromCache(codeId: String,ad: BaseAdLoader) {
        val adList = targetPostionMap[codeId]
        adList?.remove(ad)
        if (adList != null) {
            targetPostionMap[codeId] = adList
        }
        AdLogger.log("移除缓存广告,广告缓存数count=${targetPostionMap[codeId]?.size}")
    }

    companion object {
        @JvmStatic
        val instance = BannerAdCache()
    }
}
