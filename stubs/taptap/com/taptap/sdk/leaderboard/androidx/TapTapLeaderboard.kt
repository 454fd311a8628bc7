// Stand-in for TapTap's leaderboard service and facade: keeps every board's best score per player in the app's storage
// (files/tapsdk/leaderboards.json), ranks them highest first (the earlier of two equal scores first), serves pages and
// the player's own entry, and opens the tree's PlatformLeaderboardDialogFragment.
package com.taptap.sdk.leaderboard.androidx

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.leaderboard.androidx.dialog.PlatformLeaderboardDialogFragment
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.data.response.common.Score
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.TapTapLogin
import org.json.JSONObject
import java.io.File

object TapTapLeaderboard {
    private const val DEFAULT_PAGE_SIZE = 20

    @JvmStatic
    var shareCallback: ITapTapLeaderboardShareCallback? = null

    private class Failure(val code: Int, message: String) : Exception(message)

    private fun file() = File(TapTapKit.context.filesDir, "tapsdk/leaderboards.json")

    private fun account(): TapTapAccount = TapTapLogin.getCurrentTapAccount() ?: throw Failure(401, "not signed in")

    private fun readAll(): JSONObject = file().takeIf { it.exists() }?.let { JSONObject(it.readText()) } ?: JSONObject()

    /** A board's entries {openid, name, avatar, score, time}, best first. */
    private fun ranked(all: JSONObject, leaderboardId: String): List<JSONObject> {
        val board = all.optJSONObject(leaderboardId) ?: return emptyList()
        return board.keys().asSequence().map { board.getJSONObject(it) }
            .sortedWith(compareByDescending<JSONObject> { it.getLong("score") }.thenBy { it.getLong("time") }).toList()
    }

    private fun score(leaderboardId: String, rank: Int, e: JSONObject) = Score(leaderboardId, rank.toLong(), e.getLong("score"),
        Score.User(e.getString("openid"), e.getString("name"), e.getString("avatar")))

    @Synchronized
    private fun <T> serve(callback: ITapTapLeaderboardResponseCallback<T>, block: () -> T) {
        val result = try {
            block()
        } catch (f: Failure) {
            callback.onFailure(f.code, f.message ?: "")
            return
        }
        callback.onSuccess(result)
    }

    /** A player's best score stays; a lower one is kept out. */
    @JvmStatic
    fun submitScores(scores: List<SubmitScoresRequest.ScoreItem>, callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>) = serve(callback) {
        val me = account()
        if (scores.isEmpty()) throw Failure(400, "no score")
        if (scores.any { it.leaderboardId.isEmpty() }) throw Failure(400, "empty leaderboard id")
        val all = readAll()
        for (item in scores) {
            val board = all.optJSONObject(item.leaderboardId) ?: JSONObject().also { all.put(item.leaderboardId, it) }
            val old = board.optJSONObject(me.openId)
            if (old == null || item.score > old.getLong("score")) {
                board.put(me.openId, JSONObject().put("openid", me.openId).put("name", me.name).put("avatar", me.avatar)
                    .put("score", item.score).put("time", System.currentTimeMillis()))
            }
        }
        file().parentFile?.mkdirs()
        file().writeText(all.toString())
        SubmitScoresResponse(scores.map { item ->
            val list = ranked(all, item.leaderboardId)
            val i = list.indexOfFirst { it.getString("openid") == me.openId }
            score(item.leaderboardId, i + 1, list[i])
        })
    }

    /** pageToken is the offset of the page's first entry (null or empty: the first page); nextPage is null on the last page. */
    @JvmStatic
    fun loadLeaderboardScores(leaderboardId: String, collection: LeaderboardCollection, pageToken: String?, pageSize: String?,
                              callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>) = serve(callback) {
        account()
        val offset = if (pageToken.isNullOrEmpty()) 0 else pageToken.toIntOrNull()?.takeIf { it >= 0 } ?: throw Failure(400, "invalid page token: $pageToken")
        val size = if (pageSize.isNullOrEmpty()) DEFAULT_PAGE_SIZE else pageSize.toIntOrNull()?.takeIf { it > 0 } ?: throw Failure(400, "invalid page size: $pageSize")
        val list = ranked(readAll(), leaderboardId)
        val page = list.drop(offset).take(size).mapIndexed { i, e -> score(leaderboardId, offset + i + 1, e) }
        LeaderboardScoresResponse(page, if (offset + size < list.size) (offset + size).toString() else null)
    }

    @JvmStatic
    fun loadCurrentPlayerLeaderboardScore(leaderboardId: String, collection: LeaderboardCollection, periodToken: String?,
                                          callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>) = serve(callback) {
        val me = account()
        val list = ranked(readAll(), leaderboardId)
        val i = list.indexOfFirst { it.getString("openid") == me.openId }
        UserScoreResponse(if (i < 0) null else score(leaderboardId, i + 1, list[i]))
    }

    @JvmStatic
    fun openLeaderboard(activity: Activity, leaderboardId: String, collection: String) {
        PlatformLeaderboardDialogFragment.show(activity, LeaderboardDialogArguments(leaderboardId, collection))
    }

    @JvmStatic
    fun showTapUserProfile(activity: Activity, openId: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("taptap://taptap.cn/user?open_id=$openId")))
    }
}
