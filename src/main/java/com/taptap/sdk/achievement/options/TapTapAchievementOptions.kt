/*
 * Holds the achievement startup option that turns toasts on or off, and prints it as JSON through
 * the shared TapJson serializer.
 */
package com.taptap.sdk.achievement.options

import com.taptap.sdk.core.TapTapSdkBaseOptions
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/** 成就启动参数 */
@Serializable
data class TapTapAchievementOptions(
        val enableToast: Boolean = true,
) : TapTapSdkBaseOptions {
    override fun toString(): String {
        val result = try {
            val json = TapJson.json
            json.encodeToString(json.serializersModule.serializer(typeOf<TapTapAchievementOptions>()), this)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            null
        }
        // If encoding throws, the error is logged, result is null, and checkNotNull then throws
        // IllegalStateException instead of returning text.
        return checkNotNull(result)
    }
}
