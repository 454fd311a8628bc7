package com.teltalor.sdk.datasource.bean

/**
 * What a behaviour report records: a request, or an action on a shown ad.
 */
enum class SDKRequestBehaviorTypeEnum(var code: Int, var content: String) {
    TYPE_REQUEST(1, "请求"),
    TYPE_SHOW(4, "展示"),
    TYPE_CLICK(5, "点击"),
    TYPE_CLOSE(6, "关闭"),
    TYPE_REWARD(7, "奖励");

    companion object {
        operator fun get(type: Int?): SDKRequestBehaviorTypeEnum? = values().firstOrNull { it.code == type }
    }
}
