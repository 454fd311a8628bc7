/*
 * Pairs each SDK error code with its message and maps a raw code back to its constant. Because get
 * is an operator, ErrorCodeEnum[code] returns the matching entry, or null for any code that is not
 * listed.
 */
package com.teltalor.sdk.datasource.bean

/**
 * code and content are vars, so changing them alters that constant for every user. get still
 * matches on literal numbers, not on the code field.
 */
enum class ErrorCodeEnum(var code: Int, var content: String) {
    TYPE_SDK_DoesNotExist(10001, "应用不存在"),
    TYPE_Pision_Empty(10002, "广告源未配置，请联系管理员"),
    TYPE_ALLPision_LOAD_ERROR(30004, "广告无填充"),
    TYPE_ALLPision_Bidding_ERROR(30005, "广告价格低于目标价，无广告填充"),
    TYPE_INIT_Empty(10004, "初始化失败，暂无配置"),
    TYPE_ALLPision_LOAD_FAIL_ERROR(10005, "广告请求失败"),
    TYPE_LOAD_AD_TIMEOUT_ERROR(30006, "广告请求超时"),

    TYPE_INIT_SDK_ERROR(40000, "初始化失败"),
    TYPE_Pision_ShowError(20005, "当前广告已过期,请重新加载"),
    TYPE_Pision_RenderFail(20006, "广告渲染失败"),
    TYPE_Pision_Bindding_Fail(20008, "竞价失败"),
    TYPE_Pision_Natived_Fail(20009, "自渲染广告加载异常"),
    TYPE_NO_AD(-10000, "广告源加载异常:");

    companion object {
        /**
         * The when lists all thirteen codes by hand, so a new constant also needs a branch here.
         * For example, ErrorCodeEnum[30006] gives TYPE_LOAD_AD_TIMEOUT_ERROR, while
         * ErrorCodeEnum[30001] gives null.
         */
        operator fun get(type: Int): ErrorCodeEnum? {
            when (type) {
                -10000 -> return TYPE_NO_AD
                10001 -> return TYPE_SDK_DoesNotExist
                10002 -> return TYPE_Pision_Empty
                20005 -> return TYPE_Pision_ShowError
                20006 -> return TYPE_Pision_RenderFail
                20008 -> return TYPE_Pision_Bindding_Fail
                20009 -> return TYPE_Pision_Natived_Fail
                30004 -> return TYPE_ALLPision_LOAD_ERROR
                30005 -> return TYPE_ALLPision_Bidding_ERROR
                10004 -> return TYPE_INIT_Empty
                10005 -> return TYPE_ALLPision_LOAD_FAIL_ERROR
                30006 -> return TYPE_LOAD_AD_TIMEOUT_ERROR
                40000 -> return TYPE_INIT_SDK_ERROR
                else -> {}
            }
            return null
        }
    }
}
