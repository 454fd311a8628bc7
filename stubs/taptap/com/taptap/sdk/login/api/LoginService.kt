// Stand-in for TapTap's login service, which other modules ask for the signed-in account.
package com.taptap.sdk.login.api

import com.taptap.sdk.login.TapTapAccount

interface LoginService {
    val currentTapAccount: TapTapAccount?
}
