// Stand-in for TapTap's login: a plain sign-in with no TapTap server. Signing in after TapTapSdk.init makes
// (once) a local account for this install and keeps it in the app's preferences.
package com.taptap.sdk.login

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.taptap.sdk.core.TapTapSdk
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.login.api.LoginService
import java.util.UUID

object TapTapLogin {
    private const val PREFS = "tapsdk_login"
    private const val KEY_ACCOUNT = "account"

    val service = object : LoginService {
        override val currentTapAccount: TapTapAccount? get() = getCurrentTapAccount()
    }

    private fun prefs() = TapTapKit.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Null before TapTapSdk.init and while nobody is signed in. */
    @JvmStatic
    fun getCurrentTapAccount(): TapTapAccount? {
        if (TapTapSdk.options == null) return null
        return TapJson.decodeFromString<TapTapAccount>(prefs().getString(KEY_ACCOUNT, null))
    }

    @JvmStatic
    fun loginWithScopes(activity: Activity, scopes: Array<String>, callback: TapTapCallback<TapTapAccount>) {
        val main = Handler(Looper.getMainLooper())
        val options = TapTapSdk.options
        if (options == null) {
            main.post { callback.onFail(TapTapException("TapTap SDK is not initialized")) }
            return
        }
        if (scopes.isEmpty()) {
            main.post { callback.onFail(TapTapException("no scope requested")) }
            return
        }
        val account = getCurrentTapAccount()?.let { it.copy(sdkToken = it.sdkToken.copy(scopeSet = scopes.toSet())) }
            ?: newAccount(scopes)
        prefs().edit().putString(KEY_ACCOUNT, TapJson.encodeToString(account)).apply()
        main.post { callback.onSuccess(account) }
    }

    private fun newAccount(scopes: Array<String>): TapTapAccount {
        val openId = UUID.randomUUID().toString().replace("-", "")
        return TapTapAccount(
            openId = openId,
            unionId = UUID.randomUUID().toString().replace("-", ""),
            name = "TapTap-" + openId.take(6),
            avatar = "",
            sdkToken = AccessToken(
                kid = UUID.randomUUID().toString(),
                tokenType = "mac",
                macKey = UUID.randomUUID().toString(),
                macAlgorithm = "hmac-sha-1",
                scopeSet = scopes.toSet(),
            ),
        )
    }
}
