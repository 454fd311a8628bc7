// Stand-in for TapTap's JSON helper: one lenient kotlinx Json; decodeFromString answers null for text that does not decode.
package com.taptap.sdk.kit.internal.json

import kotlinx.serialization.json.Json

object TapJson {
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    inline fun <reified T> decodeFromString(text: String?): T? =
        if (text == null) null else runCatching { json.decodeFromString<T>(text) }.getOrNull()

    inline fun <reified T> encodeToString(value: T): String = json.encodeToString(value)
}
