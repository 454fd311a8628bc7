/*
 * Holds app init settings, with third-party app credentials kept in insertion order by key in a
 * LinkedHashMap.
 */
package com.teltalor.sdk.datasource.bean

import java.util.LinkedHashMap

class AppInItData(
    var enable:Boolean? = false,
    var cacheExpire:Int? = 15,
    var enableShake:Boolean?= false,
    var appThirdMap:  LinkedHashMap<String, ThirdAppData>? = null
) {
    data class ThirdAppData(
        var thirdAppId:String?="",
        var thirdAppKey:String?="",
        var packageName:String?=""
    )
}
