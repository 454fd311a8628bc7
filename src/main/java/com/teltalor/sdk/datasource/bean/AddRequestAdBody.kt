/*
 * Carries the report data for one ad request as a flat set of mutable, nullable properties, with
 * per-step records in requestProcess and ADX extras in extraInfo. Every constructor parameter has
 * a default, so an instance can be built empty and then filled one field at a time.
 */
package com.teltalor.sdk.datasource.bean

import com.teltalor.sdk.loadAd.model.RequestData
import com.teltalor.sdk.loadAd.model.RequestProcessData

/**
 * Most defaults are empty strings, 0, false or null, except requestBehaviorType, which starts at
 * 1, and requestTimeConsuming, which starts at "0". Timing, cpm and errorCode values are Strings
 * while biddingType and adType are Ints. Both lists start as null, not empty.
 */
class AddRequestAdBody(
    //android:imei序列号 ios:idfv
    var imei: String? = "",

    //第三方用户ID
    var thirdUserId: String? = "",
    //与渠道交互的方式1普通bidding 5基于标签单的bidding
    var biddingType: Int? = 0,
    //渠道广告平台游戏id
    var appId: String? = "",
    //内部唯一标识
    var trackId: String? = "",


    /*******************************由SDK获取*********************************/
    var adSpaceId: String? = "",
    //包版本
    var appVersion: String? = "",
    //SDK当前版本号
    var sdkVersion: String? = "",
    var adType: Int? = 0,
    /*******************************由SDK获取*********************************/


    //通过TKPositionEntity中的cloudAdPlatformId 广点通的是appid
    var adPlatformId: String? = "",
    //等于TKPositionEntity中的adSourceName
    var adSource: String? = "",
    //广告渠道名称
    var adSourceName: String? = "",
    var requestTime: String? = "",
    //默认正常请求值为1
    var requestBehaviorType: Int? = 1,
    //获取广告花费时长,接口如果有时长字段需要传递
    var requestTimeConsuming: String? = "0",
    //返回父类型对应错误信息，如果是成功，不需要传递
    var errorCode: String? = "",
    //SDK内部记录的渠道id
    var adPlatformAccountId: String? = "",
    var upStreamSpaceId: String? = "",
    //返回CPM
    var cpm: String? = "",
    var adSourceRequestNum: Int? = 0,
    var adSourceRequestSuccessNum: Int? = 0,
    //请求过程
    var requestProcess: MutableList<RequestProcessData>? = null,


    /**ADX需要传递***/
    //是否是ADX接入
    var isAdx: Boolean? = false,
    var extraInfo: MutableList<RequestData>? = null
)
