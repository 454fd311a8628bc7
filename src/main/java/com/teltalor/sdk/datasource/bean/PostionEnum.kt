package com.teltalor.sdk.datasource.bean

/**
 * Ad formats, by the position type code the position config and the reports use.
 */
enum class PostionEnum(var code: Int, var content: String) {
    TYPE_splash(1, "开屏"),
    TYPE_interaction(2, "插屏"),
    TYPE_rewardVideo(3, "激励视频"),
    TYPE_banner(4, "横幅"),
    TYPE_feed(5, "信息流"),
    TYPE_draw(6, "Draw");

    companion object {
        operator fun get(type: Int?): PostionEnum? = values().firstOrNull { it.code == type }
    }
}
