// Stand-in for the view binding that Android's build generates from layout dialog_fragment_leaderboard.
package com.taptap.sdk.leaderboard.androidx.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.taptap.sdk.leaderboard.androidx.R

class DialogFragmentLeaderboardBinding private constructor(
    val root: View,
    val leaderboardWebClose: ImageView,
    val webViewContainer: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogFragmentLeaderboardBinding {
            val root = inflater.inflate(R.layout.dialog_fragment_leaderboard, parent, attachToParent)
            return DialogFragmentLeaderboardBinding(root, root.findViewById(R.id.leaderboard_web_close), root.findViewById(R.id.webViewContainer))
        }
    }
}
