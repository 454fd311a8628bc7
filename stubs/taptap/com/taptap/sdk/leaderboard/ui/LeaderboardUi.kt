// Stand-in for TapTap's leaderboard UI contracts: the dialog's show/hide, and the state of a value being loaded.
package com.taptap.sdk.leaderboard.ui

import android.app.Activity

interface ILeaderboardDialogFragment {
    fun show(activity: Activity)
    fun hide()
}

sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
