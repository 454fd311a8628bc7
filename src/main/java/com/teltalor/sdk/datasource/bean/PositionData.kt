package com.teltalor.sdk.datasource.bean

/**
 * The config of one ad position, as the Tosin server sends it: the stage time limits, the ad
 * sources of each stage (bidding in parallel, target-priced one by one, floor last) and the
 * reflow settings. Every value has a default, so a partial config parses.
 */
class PositionData(
    var positionId: String? = "",
    var positionType: Int? = PostionEnum.TYPE_rewardVideo.code,
    var biddingType: Int? = 1,
    var tpCs: Int? = 0,
    var totalTime: Long = 15000L,
    var biddingTime: Long = 5000L,
    var targetTime: Long = 5000L,
    var biddingPositions: MutableList<PositionsData>? = null,
    var targetPositions: MutableList<PositionsData>? = null,
    var floorPositions: MutableList<PositionsData>? = null,
    var reflow: ReflowData? = null
) {
    /**
     * One ad source: the network (adSource, an SdkEnum code), its app and slot ids, and its price
     * and display settings.
     */
    class PositionsData(
        var adSource: String? = "",
        var thirdAppId: String? = "",
        var thirdPositionId: String? = "",
        var thirdAccountId: String? = "",
        var adSpaceId: String? = "",
        var bindingType: Int = 1,
        var targetPrice: Int = 0,
        var pr: Int? = 10000,
        var width: Int? = 0,
        var height: Int? = 0,
        var videoMuted: Int? = 0,
        var enableShake: Boolean? = false,
        var loadCount: Int? = 1,
        var layoutType: Int? = 0,
        var rewardCallback2: Int? = 0,
        var rewardSecret: String? = "",
        var isAdx: Boolean? = false,
        /** The format the network loads, when it is not the position's own (a feed ad drawn as a splash). */
        var loadPositionType: Int? = null
    )

    /**
     * Whether (sw) and how often (interval) another ad follows a closed one, and of which
     * position (id) and type.
     */
    class ReflowData(
        var type: Int? = 0,
        var sw: Int? = 0,
        var interval: Int? = 0,
        var id: String? = ""
    )
}
