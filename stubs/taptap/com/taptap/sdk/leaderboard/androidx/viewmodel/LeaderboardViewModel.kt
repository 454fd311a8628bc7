// Stand-in for TapTap's leaderboard view model (and its factory): builds the leaderboard page's address for a board.
// The page sits on the placeholder host the tree's dialog sets its cookie for; nothing here fetches it.
package com.taptap.sdk.leaderboard.androidx.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.taptap.sdk.core.TapTapSdkOptions
import com.taptap.sdk.leaderboard.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LeaderboardViewModel(private val sdkOptions: TapTapSdkOptions?) : ViewModel() {
    private val state = MutableStateFlow<UiState<String>>(UiState.Loading)
    val webViewState: StateFlow<UiState<String>> = state

    fun getLeaderboardUrl(leaderboardId: String, collection: String) {
        val options = sdkOptions
        state.value = if (options == null) {
            UiState.Error("TapTap SDK is not initialized")
        } else {
            UiState.Success(Uri.parse("https://www.leaderboard-host.example/leaderboard").buildUpon()
                .appendQueryParameter("client_id", options.clientId)
                .appendQueryParameter("leaderboard_id", leaderboardId)
                .appendQueryParameter("collection", collection)
                .build().toString())
        }
    }
}
