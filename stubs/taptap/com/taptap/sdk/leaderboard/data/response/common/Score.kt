// Stand-in for TapTap's leaderboard score: the board, rank, score and the player who holds it.
package com.taptap.sdk.leaderboard.data.response.common

data class Score(val leaderboardId: String, val rank: Long?, val score: Long?, val user: User?) {
    data class User(val openid: String?, val name: String?, val avatar: String?)
}
