// Stand-in for TapTap's account: the player's ids, name, avatar and the SDK's access token.
package com.taptap.sdk.login

import kotlinx.serialization.Serializable

@Serializable
data class AccessToken(
    val kid: String,
    val tokenType: String,
    val macKey: String,
    val macAlgorithm: String,
    val scopeSet: Set<String>,
)

@Serializable
data class TapTapAccount(
    val openId: String,
    val unionId: String,
    val name: String,
    val avatar: String,
    val sdkToken: AccessToken,
)
