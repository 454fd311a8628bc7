// Stand-in for TapTap's leaderboard callbacks: an answer or an error code with its message; the share callback for the
// leaderboard page's own share button.
package com.taptap.sdk.leaderboard.callback

interface ITapTapLeaderboardResponseCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(code: Int, message: String)
}

interface ITapTapLeaderboardShareCallback {
    fun onShareSuccess(localPath: String)
    fun onShareFailed(error: String)
}
